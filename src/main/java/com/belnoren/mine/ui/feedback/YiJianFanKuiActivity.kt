/*
 * Collects a feedback suggestion, a contact and a set of uploaded image URLs, then submits them
 * through the view model. The image adapter holds the uploaded URLs: its add-button callback opens
 * the picker, and uploadComplete puts successful results into it. The adapter's size also caps how
 * many more images may be picked. On commit a progress dialog appears, and the activity closes
 * once the state turns to FeedBackSuccess.
 */
package com.belnoren.mine.ui.feedback

import android.os.Bundle
import com.belnoren.mine.databinding.ActivityYijianFankuiBinding
import com.zalritia.core.ext.showLongToast
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetSelectImageActivity
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.core.ext.TextWatcherDslImpl.Companion.addTextChangeListenerDsl

/**
 * 个人中心-意见反馈
 */
class YiJianFanKuiActivity : BaseNetSelectImageActivity<ActivityYijianFankuiBinding, FeedbackViewModel>(){

    private lateinit var adapter: FeedbackImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before the listener and the selectable-count logic read it,
        // because it is lateinit.
        initRecyclerView()
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.et.addTextChangeListenerDsl {
            onTextChanged { s, start, before, count ->
                binding.limt.text = "${binding.et.text.length}/300"
            }
        }
        binding.commit.setOnClickListener {
            val suggestion = binding.et.text.toString()
            // The suggestion is checked before the contact, so only the first empty field gets a
            // toast; whitespace-only input passes.
            if(suggestion.isEmpty()){
                "请输入您的建议".showLongToast()
                return@setOnClickListener
            }
            val contact = binding.contact.text.toString()
            if(contact.isEmpty()){
                "请输入您的联系方式".showLongToast()
                return@setOnClickListener
            }
            DialogFactory.getInstance().showProgressDialog(this)
            mViewModel.feedBackAdd(suggestion,contact,adapter.data)
        }

    }

    private fun initObserver() {
        requestObserver {
            mViewModel.state.observe(this){
                // Only the success state is acted on here; other states leave the screen open.
                if(it is FeedbackPageState.FeedBackSuccess){
                    finish()
                }
            }
        }
    }

    private fun initRecyclerView() {
        adapter = FeedbackImageAdapter() {
            openMatisse()
        }
        binding.recyclerView.adapter = adapter
    }


    override fun maxSelectableCount(): Int {
        // Keeps the total at nine, e.g. 4 images already present allows 5 more.
        return 9 - adapter.data.size
    }

    override fun uploadComplete(successList: List<String>, failList: List<String>) {
        // An empty list is replaced instead of appended to, and failed uploads are
        // never added.
        if(adapter.data.isEmpty()){
            adapter.data = successList.toMutableList()
        }else{
            adapter.addData(successList)
        }
    }

    override fun getSceneType() = "0"
    override fun isOpenCapture() = true

}
