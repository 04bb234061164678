/*
 * Hosts a recharge page in a bridged WebView. On create it asks the view model for the product
 * list, and only when that list arrives through the observed state does it load the page, which
 * reads the list back through the "android" JavaScript interface. The page calls back through
 * three registered bridge handlers to place an order, open the agreement or contact service. An
 * order result picks WeChat or Alipay by its payType, runs the payment in a flow on the IO
 * dispatcher, shows the returned message and finishes the activity on success.
 */
package com.belnoren.mine.ui.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.pay.ali.AliPay
import com.zalritia.pay.ali.AliPayResp
import com.zalritia.pay.wechat.WeChatPay
import com.zalritia.pay.wechat.WeChatResp
import com.zalritia.provider.comm.H5Url
import com.zalritia.provider.databinding.ActivityNewDetailsBinding
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.PayOrderModel
import com.zalritia.provider.model.RechargeProductModel
import com.zalritia.provider.net.continueNext
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BridgeWebViewBuilder
import com.zalritia.provider.user.UserManager
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.GsonBuilder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RechargeWebActivity : BaseBindingActivity<ActivityNewDetailsBinding>(), BridgeWebViewBuilder.H5BridgeHandler {

    private val gson: Gson by lazy { Gson() }
    private val viewModel by viewModels<RechargeViewModel>()
    private lateinit var bridgeWebViewBuilder: BridgeWebViewBuilder

    /**
     * initSet must run before initObserver because loadUrl, which the observer triggers, uses the
     * lateinit bridgeWebViewBuilder; the product request comes last so the observer is already
     * registered when the result is posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSet()
        initObserver()
        viewModel.productList()
        binding.title.text = "T币充值"
    }

    /**
     * A missing balance extra becomes "0" and is appended after the query built by
     * H5Url.h5params().
     */
    private fun loadUrl() {
        bridgeWebViewBuilder.loadUrl(
            "https://api.recharge.example/static/tiktok/buy/buy.html?v=4&" + "${H5Url.h5params()}&balance=" +
                    (intent?.getStringExtra("balance") ?: "0")
        )
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initSet() {
        bridgeWebViewBuilder = BridgeWebViewBuilder.Builder().initWebView(binding.webView)
            .addRegisterHandler(TAG_BUY_MEAL, this)
            .addRegisterHandler(TAG_AGREEMENT, this)
            .addRegisterHandler(TAG_CONTACT, this)
            .build()
        // Page script reaches JsInteraction under the name "android", for example
        // android.getMealList().
        binding.webView.addJavascriptInterface(JsInteraction(), "android")
    }

    /**
     * Dispatches bridge calls by tag; any tag other than the three registered constants falls
     * through the when and does nothing.
     */
    override fun callHandler(tag: String, data: String, function: CallBackFunction?) {
        when (tag) {
            TAG_BUY_MEAL -> {//购买套餐
                // An empty payload is ignored; otherwise the JSON is parsed into H5ConfirmPayData
                // and an order is requested with its id and zfType, with a progress dialog shown
                // first.
                if (data.isNotEmpty()) {
                    DialogFactory.getInstance()
                        .showProgressDialog(this, "订单生成中...")
                    val resp = gson.fromJson(data, H5ConfirmPayData::class.java)
                    viewModel.payOrder(resp.id, resp.zfType)
                }
            }
            TAG_AGREEMENT -> {//充值协议
                // A non-empty payload is opened as an external agreement link with a fixed title,
                // and an empty one falls back to the member agreement.
                if (data.isNotEmpty()) {
                    CommClickProxy.getInstance().clickOfExternalLink(
                        this,
                        data,
                        "充值服务协议"
                    )
                } else {
                    CommClickProxy.getInstance().clickBuyVipMemberAgreement(this)
                }
            }
            TAG_CONTACT -> {//客服
                // The service link opens only when WeChat is installed; otherwise a toast asks the
                // user to install it.
                if (isHaveWechat()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        CommClickProxy.getInstance().clickOfOutsideLink(this@RechargeWebActivity, data)
                    }
                } else {
                    ToastUtils.showLong("请安装微信")
                }
            }
        }

    }


    private fun initObserver() {
        requestObserver {
            viewModel.state.observe(this) {
                when (it) {
                    is RechargePageState.ProductResult -> {
                        // The list is stored before loadUrl so that getMealList returns it once
                        // the page asks; before that it serializes an empty list.
                        productList = it.productList
                        loadUrl()
                    }
                    is RechargePageState.PayOrderResult -> {
                        // "1" pays through WeChat with the raw order, "2" converts the order to
                        // PayOrderModel and hands its template to Alipay, and any other value is
                        // ignored.
                        if (it.payType == "1") {
                            lifecycleScope.launch {
                                flow {
                                    emit(WeChatPay.pay(this@RechargeWebActivity, it.payOrder))
                                }.flowOn(Dispatchers.IO)
                                    .continueNext { resp: WeChatResp ->
                                        resp.message.showLongToast()
                                        if (resp.isSuccess) {
                                            finish()
                                        }
                                    }
                            }
                        } else if (it.payType == "2") {
                            lifecycleScope.launch {
                                val data = GsonBuilder.getInstance()
                                    .convert(it.payOrder, PayOrderModel::class.java)
                                flow {
                                    emit(AliPay().pay(this@RechargeWebActivity, data.template))
                                }.flowOn(Dispatchers.IO)
                                    .continueNext { resp: AliPayResp ->
                                        resp.message.showLongToast()
                                        if (resp.isSuccess) {
                                            finish()
                                        }
                                    }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Assigned by the state observer and read by getMealList.
     */
    private var productList = listOf<RechargeProductModel>()
    fun isHaveWechat(): Boolean {
        // The null app id is enough here because the API object is only used to check whether
        // WeChat is installed.
        val wechat = WXAPIFactory.createWXAPI(this, null)
        return wechat.isWXAppInstalled
    }

    inner class JsInteraction {
        @JavascriptInterface
        fun getMealList(): String {
            // Gson turns an empty list into "[]", so the page always gets a JSON array.
            return gson.toJson(productList)
        }
    }

    /**
     * Gson maps fields by name, so the buyMeal payload must carry the keys id and zfType.
     */
    data class H5ConfirmPayData(val id: String, val zfType: String)

    companion object {
        private const val TAG_AGREEMENT = "jumpToPromotion"
        private const val TAG_CONTACT = "contactService"
        private const val TAG_BUY_MEAL = "buyMeal"

        @JvmStatic
        fun startTBBuyPager(context: Context, balance: String = "0") {
            val intent = Intent(context,RechargeWebActivity::class.java)
            // An empty or "0" balance is replaced by the logged-in user's balance, or "0" when
            // there is no user info; for example, a balance of "12" is passed on unchanged.
            intent.putExtra("balance", if (balance.isEmpty() || balance == "0") {
                UserManager.getInstance().userInfo?.user?.balance ?: "0"
            } else {
                balance
            })
            context.startActivity(intent)
        }
    }
}
