/*
 * Builds the personal-center screen: header buttons open an outside link, the message center,
 * ZiLiaoActivity and the recharge page, and a fixed list of MineItem rows is inflated into a
 * container, each row running its own click lambda. User data flows one way: onResume asks
 * UserViewModel to reload, the observer registered in onViewCreated fills the header views and
 * caches the model in userInfo, and the recharge button later reads that cache. The share row
 * decodes a thumbnail bitmap that onDestroy recycles.
 */
package com.belnoren.mine.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.belnoren.mine.R
import com.belnoren.mine.databinding.FragmentMineBinding
import com.belnoren.mine.databinding.ItemMineViewBinding
import com.belnoren.mine.ui.feedback.YiJianFanKuiActivity
import com.belnoren.mine.ui.question.QuestionActivity
import com.belnoren.mine.ui.recharge.RechargeWebActivity
import com.belnoren.mine.ui.transaction.TransactionListActivity
import com.daldalia.share.WXProxy
import com.daldalia.share.WxReqHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zalritia.core.ui.fragment.BaseBindingFragment
import com.zalritia.core.utils.GlideUtils
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.provider.comm.KVConstant
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.User
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.viewmodel.UserInfoState
import com.zalritia.provider.viewmodel.UserViewModel

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {
    /**
     * Last model pushed by the observer; null until the first load arrives.
     */
    var userInfo: User? = null
    /**
     * Kept so onDestroy can recycle it; each share click replaces it with a newly decoded bitmap.
     */
    private var bitmap: Bitmap? = null
    private val userViewModel: UserViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.kefu.setOnClickListener {
            // The URL is read from MMKV at click time, so a stored value changed later still
            // applies.
            CommClickProxy.getInstance()
                .clickOfOutsideLink(requireContext(), MmkvHelper.getStr(KVConstant.kv_wechat_kefu_url))
        }
        binding.mMsg.setOnClickListener {
            CommClickProxy.getInstance().jumpMessageCenter(requireContext())
        }
        binding.ziliaoV.setOnClickListener { startActivity(Intent(requireContext(), ZiLiaoActivity::class.java)) }
        binding.mYue.setOnClickListener {
            // A null user, nested user or balance all give "0", e.g. when tapped before the first
            // load.
            val balance = userInfo?.user?.balance ?: "0"
            RechargeWebActivity.startTBBuyPager(requireContext(), balance)
        }

        // Rows appear in this list order; each is inflated, filled from its MineItem and appended
        // to mLin, and its whole root view runs the item's lambda.
        listOf(
            MineItem(
                R.mipmap.mine_qianbao,
                getString(R.string.m_mingxi)
            ) { startActivity(Intent(requireContext(), TransactionListActivity::class.java)) },
            MineItem(
                R.mipmap.mine_q,
                getString(R.string.m_wenti)
            ) { startActivity(Intent(requireContext(), QuestionActivity::class.java)) },
            MineItem(
                R.mipmap.mine_yijian,
                getString(R.string.m_yijian)
            ) { startActivity(Intent(requireContext(), YiJianFanKuiActivity::class.java)) },
            MineItem(
                R.mipmap.mine_zan,
                getString(R.string.m_tuijian)
            ) {
                // Share the guide page to a WeChat chat
                bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_about_logo
                )
                // Sends a web-page message to the chat scene with the logo as thumbnail.
                WXProxy.getInstance().sendReq(
                    WxReqHelper.getInstance().buildWXWebPageObj(
                        "https://share.example/static/tiktok/guide2/guide.html",
                        "TK电商助手-好用的跨境电商运营助手",
                        "帮助TK卖家打通跨境运营全流程，提供视频剪辑等各种运营工具。",
                        bitmap,
                        SendMessageToWX.Req.WXSceneSession
                    )
                )
            },
            MineItem(
                R.mipmap.mine_setting,
                getString(R.string.m_shezhi)
            ) { startActivity(Intent(requireContext(), SettingActivity::class.java)) },
            MineItem(
                R.mipmap.mine_about,
                getString(R.string.m_guanyu)
            ) { startActivity(Intent(requireContext(), AboutActivity::class.java)) }
        ).forEach { item ->
            binding.mLin.addView(ItemMineViewBinding.inflate(layoutInflater).apply {
                mIv.setImageResource(item.ivIcon)
                mTv.text = item.tvStr
                root.setOnClickListener { item.click.invoke() }
            }.root)
        }

        initObserver()
    }


    private fun initObserver() {
        requestObserver {
            // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding
            // is not touched afterwards.
            userViewModel.userData.observe(viewLifecycleOwner) {
                when (it) {
                    is UserInfoState.UserInfo -> {
                        // Cached even when the nested user is null; the balance click then still
                        // passes "0".
                        userInfo = it.userModel
                        it.userModel.user?.let {

                            // A null balance shows "0币"; a balance of "25" shows "25币".
                            binding.balance.text = (it.balance ?: "0") + "币"
                            // An empty or missing photo leaves the avatar unchanged.
                            if (!it.profilePhoto.isNullOrEmpty()) {
                                GlideUtils.loadImage(binding.avatar, it.profilePhoto!!)
                            }
                            binding.mName.text = it.nickname ?: ""
                            binding.registerTime.text = "注册时间：" + (it.createAt ?: "")
                        }

                    }

                    else -> {}
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from other screens refreshes the header through the
        // observer.
        userViewModel.loadUserInfo()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees only the bitmap from the latest share click; nothing happens if the row was never
        // tapped.
        bitmap?.recycle()
    }


}
