package com.zalritia.tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.daldalia.tktools.waitFor

/**
 * Until the whole ARouter group of [path] is built (it also names screens of other areas), its
 * route is added on its own, to the same target the generated group names.
 */
fun routeWhileGroupUnbuilt(path: String, target: Class<*>) {
    val group = path.split('/')[1]
    if (runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group") }.isSuccess) return
    ARouter.getInstance().addRouteGroup {
        it[path] = RouteMeta.build(RouteType.ACTIVITY, target, path.lowercase(), group, null, -1, Int.MIN_VALUE)
    }
}

/** Lays the list out and gives the item view at [position]. */
fun RecyclerView.itemAt(position: Int): View {
    waitFor("item $position") {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position) != null
    }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** [waitFor] with room for a first load, while the sandbox is still loading the app's classes. */
fun waitForLoad(what: String, done: () -> Boolean) {
    repeat(2) { if (runCatching { waitFor(what, done) }.isSuccess) return }
    waitFor(what, done)
}
