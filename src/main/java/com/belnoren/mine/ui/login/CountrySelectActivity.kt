/*
 * Lets the user pick a country dialling code from a bundled JSON asset and returns it to the
 * caller as the "code" extra with RESULT_OK. onCreate wires the adapters first and only then loads
 * the data, because loadData hands the grouped keys to the adapter that initRecycler creates. The
 * asset is parsed, sorted and grouped by pinyin into data, which the grouped list reads when
 * binding each header row. It is also flattened into allCodeList, which the text watcher filters
 * for the search list. Typing swaps the grouped list for the search list, and clearing the field
 * swaps them back.
 */
package com.belnoren.mine.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityLoginSelCityBinding
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.model.CountryCodeModel
import com.zalritia.provider.utils.GsonBuilder
import java.io.BufferedReader
import java.io.InputStreamReader
import com.zalritia.core.ext.TextWatcherDslImpl.Companion.addTextChangeListenerDsl

class CountrySelectActivity : BaseBindingActivity<ActivityLoginSelCityBinding>() {
    private lateinit var adapter: CountryAdapter

    /**
     * Maps each pinyin key to the countries that share it; CountryAdapter looks up each header's
     * list here when binding.
     */
    private lateinit var data: Map<String, List<CountryCodeModel>>

    lateinit var searchResultAdapter: CountryCodeAdapter

    /**
     * Holds every country in grouped order; the search filter scans this list, so typing finds
     * nothing until loadData has filled it.
     */
    val allCodeList = ArrayList<CountryCodeModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecycler()
        loadData()
    }

    private fun initRecycler() {
        adapter = CountryAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            StickyHeaderDecoration(
                { itemView ->
                    itemView.findViewById(R.id.category)!!
                }, { itemPosition ->

                }
            )
        )

        searchResultAdapter = CountryCodeAdapter()
        binding.recyclerViewSearch.adapter = searchResultAdapter
        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("code", searchResultAdapter.data[position].dial_code)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.input.addTextChangeListenerDsl {
            onTextChanged { sequence, start, before, count ->
                val text = binding.input.text.toString()
                // Visibility changes only when the field goes from empty to non-empty or back, so
                // keystrokes within a word leave it alone.
                if (text.isNotEmpty() && binding.recyclerViewSearch.visibility == View.GONE) {
                    binding.recyclerViewSearch.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                if (text.isEmpty() && binding.recyclerViewSearch.visibility == View.VISIBLE) {
                    binding.recyclerViewSearch.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                // This is a plain, case-sensitive substring match on the Chinese title; an empty
                // field matches every entry, but that list stays hidden.
                val list = ArrayList<CountryCodeModel>()
                allCodeList.forEach {
                    if (it.title_zh_hans.contains(text)) {
                        list.add(it)
                    }
                }
                searchResultAdapter.setNewInstance(list.toMutableList())
            }
        }
    }

    private fun loadData() {
        val json = readLocalJson()
        val listResult = GsonBuilder.instance.gson.fromJson<List<CountryCodeModel>>(
            json, object : TypeToken<List<CountryCodeModel>>() {}.type
        ).sortedBy {
            it.pinyin
        }
        // LinkedHashMap keeps keys in first-seen order, which after the sort is pinyin order; each
        // distinct pinyin value becomes one header.
        val map = LinkedHashMap<String, MutableList<CountryCodeModel>>()
        listResult.forEach {
            val item = map[it.pinyin]
            if (item == null) {
                map[it.pinyin] = arrayListOf(it)
            } else {
                item.add(it)
            }
        }
        // The list is cleared before refilling, so a second load would not duplicate entries.
        allCodeList.clear()
        map.values.forEach {
            allCodeList.addAll(it)
        }
        data = map
        adapter.setNewInstance(map.keys.toMutableList())
    }


    private fun readLocalJson(): String {
        val stringBuilder = StringBuilder()
        try {
            // Lines are joined with no separator, which JSON tolerates; on a read error the text
            // read so far is returned.
            BufferedReader(InputStreamReader(assets.open("countrycode.json"))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Binds one header row per pinyin key, each with its own nested list of that key's countries.
     */
    private inner class CountryAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_country_select
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.category, item)
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // A fresh nested adapter is made on every bind, so a recycled row never keeps the
            // previous key's countries.
            val adapter= CountryCodeAdapter()
            // Qualified with the activity because BaseQuickAdapter has its own data property,
            // which would otherwise shadow the map.
            adapter.setNewInstance(this@CountrySelectActivity.data[item]?.toMutableList())
            adapter.setOnItemClickListener { _, _, position ->
                val intent = Intent()
                // Here adapter is the local nested one, so position indexes this group's
                // countries.
                intent.putExtra("code", adapter.data[position].dial_code)
                this@CountrySelectActivity.setResult(RESULT_OK, intent)
                this@CountrySelectActivity.finish()
            }
            recyclerView.adapter = adapter
        }
    }

    inner class CountryCodeAdapter: BaseQuickAdapter<CountryCodeModel, BaseViewHolder>(R.layout.item_country_select2) {

        override fun convert(holder: BaseViewHolder, item: CountryCodeModel) {
            holder.setText(R.id.name, item.title_zh_hans)
            // A dial code of 44 is shown as +44.
            holder.setText(R.id.code, "+" + item.dial_code)
        }
    }


}
