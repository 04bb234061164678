/*
 * Drives the home screen: onViewCreated builds the banner and news helpers, requests data from the
 * view model, wires the listeners and observers, and starts the first load. Results return on two
 * LiveData streams observed in initObserver. The home stream creates the float and notice helpers
 * on the first Shown state and hands the home model to each helper. Pull-to-refresh and the first
 * load both run through onRefresh, and bus tab-change events reach floatHelper only once it
 * exists.
 */
package com.zalritia.home.ui

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalritia.core.ext.setVisible
import com.zalritia.core.ext.show
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.eventbus.RegisterEventBus
import com.zalritia.home.ToolPageState
import com.zalritia.home.databinding.FragmentHomeBinding
import com.zalritia.home.dialog.EventDialog
import com.zalritia.home.helper.BannerHelper
import com.zalritia.home.helper.FloatHelper
import com.zalritia.home.helper.HotNewsHelper
import com.zalritia.home.helper.NoticeHelper
import com.zalritia.home.helper.ToolNavHelper
import com.zalritia.home.veiwmodel.HomeState
import com.zalritia.home.veiwmodel.HomeViewModel
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.dialog.ToolsUnLockDialog
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.provider.ext.init
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.TkToolModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class HomeFragment : BaseNetFragment<FragmentHomeBinding, HomeViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var bannerHelper: BannerHelper
    lateinit var hotNewsHelper: HotNewsHelper
    lateinit var floatHelper: FloatHelper
    lateinit var eventDialog: EventDialog
    lateinit var noticeHelper: NoticeHelper
    lateinit var toolNavHelper: ToolNavHelper
    private var toolsUnLockDialog: ToolsUnLockDialog? = null

    /**
     * Starts true and turns false once the event dialog has been shown, so later refreshes while
     * this fragment lives do not show it again.
     */
    private var showFirstDialog = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerHelper = BannerHelper(this)
        hotNewsHelper = HotNewsHelper(this)

        // Called once per view creation, while onRefresh repeats only loadData.
        mViewModel.loadList()

        initListener()
        initObserver()
        binding.refreshLayout.init(this)
        // Starts the first home load directly, since the refresh listener fires only when the user
        // pulls.
        onRefresh()
    }


    private fun initObserver() {
        requestObserver {
            mViewModel.homeData.observe(viewLifecycleOwner) {
                // Cleared for every state, failures included, so the spinner stops whatever the
                // response is.
                binding.refreshLayout.isRefreshing = false
                when (it) {
                    is HomeState.Shown -> {
                        // Created on the first Shown state and reused on later refreshes;
                        // onTabChangeEvent checks the same flag because events can arrive before
                        // this point.
                        if (!this::floatHelper.isInitialized) {
                            floatHelper = FloatHelper(this)
                        }
                        if (!this::noticeHelper.isInitialized) {
                            noticeHelper = NoticeHelper(this)
                        }
                        val settingId = it.model.homeModel.index_id.toString()
                        // The event dialog is shown once per launch, unless the user opted out for this index
                        if (MmkvHelper.getIndexShow(settingId) && showFirstDialog) {
                            eventDialog = EventDialog()
                            eventDialog.setImageUrl(it.model.homeModel.index_bg_url)
                            eventDialog.imageAction {
                                CommClickProxy.getInstance().wechatOutClick(
                                    eventDialog.requireContext(),
                                    it.model.homeModel.index_jump_url
                                )
                            }
                            eventDialog.nAgainAction {
                                // The callback flag is stored inverted, so a true value writes
                                // false for this index_id and getIndexShow then blocks the dialog.
                                MmkvHelper.putIndexShow(settingId, !it)
                            }
                            eventDialog.show(this)
                            showFirstDialog = false
                        }
                        binding.optionLayout.setVisible()
                        val model = it.model.homeModel
                        floatHelper.homeModel = model
                        bannerHelper.setData(model)
                        noticeHelper.dealNotice(model.home_msg)
                        hotNewsHelper.setNewData(it.model.newsList)
                        // Both URLs are saved to storage; the connectService click in initListener
                        // reads the WeChat one back from there rather than from the model.
                        MmkvHelper.putStr(KVConstant.kv_kefu_url,model.kefu_url)
                        MmkvHelper.putStr(KVConstant.kv_wechat_kefu_url, model.suspension_jump_url)
                    }

                    is HomeState.NewsMore -> {
                        hotNewsHelper.setMoreData(it.list)
                    }

                    // A failure changes the news list only while paging; a failed full refresh
                    // just stops the spinner.
                    HomeState.LoadFailed -> if (mViewModel.isLoadMore) hotNewsHelper.setLoadMoreFailed()
                }
            }
            mViewModel.tk.observe(viewLifecycleOwner) {
                when (it) {
                    is ToolPageState.TKList -> {
                        // Each TKList emission builds a new ToolNavHelper that replaces the
                        // previous one, and each tool's is_pay is cached under its title.
                        toolNavHelper = ToolNavHelper(this, it.model)
                        it.model.forEach { model ->
                            MmkvHelper.putIsPay(model.title, model.is_pay)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces any earlier dialog reference; the message includes the price, and confirming calls
     * tkPay with the tool id as a string.
     */
    fun showDialog(data: TkToolModel) {
        toolsUnLockDialog =
            ToolsUnLockDialog("确认花费${data.price}T币永久解锁", data.title
            ) { mViewModel.tkPay(data.id.toString()) }
        toolsUnLockDialog?.show(this)
    }

    private fun initListener() {
        // The spinner scales in and travels from -20 to 120 pixels from the top.
        binding.refreshLayout.setProgressViewOffset(true, -20, 120)
        // Refresh is allowed only while the app bar is fully expanded at offset 0; once collapsed
        // the offset is negative, so a pull scrolls the app bar back instead of refreshing.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        }
        binding.includeBanner.message.setOnClickListener {
            CommClickProxy.getInstance().jumpMessageCenter(requireContext())
        }
        binding.includeBanner.connectService.setOnClickListener {
            CommClickProxy.getInstance()
                .clickOfOutsideLink(requireContext(), MmkvHelper.getStr(KVConstant.kv_wechat_kefu_url))
        }
    }

    override fun onRefresh() {
        // Reloads only the home data; the tool list from loadList is not requested again.
        mViewModel.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangeEvent(event: MainTabChangeEvent) {
        // floatHelper only exists once home data has been shown
        if (this::floatHelper.isInitialized) {
            floatHelper.onTabChangeEvent(event)
        }
    }

}
