package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ToastUtil
import org.json.JSONObject

/**
 * Buying a paid course class (ClassListFragment): the "key" extra is the order as JSON
 * ({"id": class id, "layer": "2", "phaseId": phase id}). The class is bought on the product page,
 * so this screen opens ProductActivity for the order's id and closes.
 */
class MediaPayCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "key" extra gives null and JSON without "id" gives an empty string; both end
        // in the toast.
        val id = intent.getStringExtra("key")?.let { JSONObject(it).optString("id") }
        // A class without an id ("null" from the caller's toString) cannot be bought.
        if (id.isNullOrEmpty() || id == "null") {
            ToastUtil.showToast(this, "获取商品信息失败")
        } else {
            startActivity(Intent(this, ProductActivity::class.java).putExtras(ProductActivity.createArguments(id)))
        }
        // Called in both branches, so this screen never stays open.
        finish()
    }
}
