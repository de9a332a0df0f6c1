/*
 * Reads the bundled home JSON asset into a home entity and publishes it through LiveData. Callers
 * observe homeData() and must call refresh() to fill it, because nothing loads when the model is
 * built.
 */
package com.zm.sport_zy.modle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zm.sport_zy.bean.Category
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.bean.XlybHomeEntity
import org.json.JSONObject

/**
 * Holds the home data, read from the JSON file shipped in the app's assets.
 */
class XlybViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds no value until refresh() has run once.
     */
    private val homeData = MutableLiveData<XlybHomeEntity>()

    fun homeData(): LiveData<XlybHomeEntity> = homeData

    fun refresh() {
        // Reads the whole asset as text. A missing asset makes open throw out of refresh.
        val text = getApplication<Application>().assets.open("xlyb/home.json").bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        // getJSONArray throws if either key is absent, and then the published value is left as it
        // was.
        val categories = json.getJSONArray("all_categories")
        val items = json.getJSONArray("category_item")
        // setValue rather than postValue, so refresh has to run on the main thread.
        homeData.value = XlybHomeEntity(
            (0 until categories.length()).map {
                val o = categories.getJSONObject(it)
                Category(o.getInt("cid"), o.getString("name"))
            },
            (0 until items.length()).map {
                val o = items.getJSONObject(it)
                CategoryItem(o.getInt("cid"), o.getString("media_url"), o.getString("pic_url"), o.getString("title"))
            }
        )
    }
}
