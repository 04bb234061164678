/*
 * Tools tab screen that reloads the tool list and user info on every resume, and reloads the list
 * again when the main tabs switch to index 2 from another tab. The tool list feeds two helpers and
 * records each tool's paid flag through MmkvHelper, while user info keeps the balance that the
 * recharge route receives. Tapping the recharge background opens a buy-VIP dialog whose confirm
 * navigates to that route. showDialog opens an unlock dialog whose confirm asks the view model to
 * pay for the tool by its id.
 */
package com.zalritia.tools

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.ext.show
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.eventbus.RegisterEventBus
import com.zalritia.provider.dialog.ToolsUnLockDialog
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.provider.model.TkToolModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetFragment
import com.zalritia.provider.viewmodel.UserInfoState
import com.zalritia.tools.databinding.FragmentTkToolsBinding
import com.zalritia.tools.helper.ClipToolHelper
import com.zalritia.tools.helper.OperationToolHelper
import com.zalritia.tools.ui.dialog.ToolsBuyVipDialog
import com.zalritia.tools.viewmodel.ToolPageState
import com.zalritia.tools.viewmodel.ToolsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class TKToolsFragment : BaseNetFragment<FragmentTkToolsBinding, ToolsViewModel>() {

    /**
     * Must be assigned before the list observer delivers data, because that observer calls setData
     * on it; initSet does this in onViewCreated.
     */
    lateinit var operationToolHelper:OperationToolHelper
    //购买vip
    private var toolsBuyVipDialog: ToolsBuyVipDialog? = null
    private var toolsUnLockDialog: ToolsUnLockDialog? = null

    /**
     * Kept as text; it stays "0" until user info arrives and falls back to "0" when the user or
     * balance is null.
     */
    var userBalance="0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSet()
        initListener()
        initObserver()

    }

    private fun initListener() {
        binding.rechargeBg.setOnClickListener {
                // A new dialog is built on each tap, and its confirm callback reads userBalance at
                // confirm time rather than when the dialog opens.
                toolsBuyVipDialog = ToolsBuyVipDialog(){
                    showLongToast("确认成功")
                    ARouter.getInstance().build("/me/recharge")
                        .withString("balance",userBalance).navigation(requireContext())
                }
                toolsBuyVipDialog?.show(this)
        }
    }

    private fun initSet() {
       operationToolHelper= OperationToolHelper(this)
    }

    fun showDialog(data: TkToolModel) {
        toolsUnLockDialog = ToolsUnLockDialog("确认花费"+data.price+"T币永久解锁",data.title) {
            // Sends the tool id as a string, while the dialog text shows the price and the title.
            mViewModel.tkPay(data.id.toString())
        }
        toolsUnLockDialog?.show(this)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadList()
        mViewModel.loadUserInfo()
    }


    private fun initObserver() {

        requestObserver {
            mViewModel.tk.observe(viewLifecycleOwner) { page ->
                when (page) {
                    is ToolPageState.TKList -> {
                        val list = arrayListOf<TkToolModel>()
                        // The first two get type 0 and the rest 1; the entry with that title stays
                        // out of the clip list.
                        for(i in 0..page.model.size-1){
                            page.model[i].type= if(i==0||i==1) 0 else 1
                            if(!(page.model[i].title.equals("更改封面"))){
                                list.add(page.model[i])
                            }
                        }
                        //剪切图片
                        ClipToolHelper(this, list)
                        //操作
                        operationToolHelper.setData(page.model)

                        // 添加默认值
                        for (model in page.model) {
                            // Runs for every tool, including the one left out of the clip list,
                            // keyed by its title.
                            MmkvHelper.putIsPay(model.title, model.is_pay)
                        }
                    }
                    else -> {}
                }
            }
        }

        requestObserver {
            mViewModel.userData.observe(viewLifecycleOwner) {
                when (it) {
                    is UserInfoState.UserInfo -> {
                        userBalance=it.userModel.user?.balance ?:"0"
                    }
                    else -> {}
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangeEvent(event: MainTabChangeEvent) {
        // Only a switch into index 2 from a different index reloads the list; reselecting index 2
        // does not.
        if (event.lastIndex != 2 && event.currentIndex == 2) {
            mViewModel.loadList()
        }
    }

}
