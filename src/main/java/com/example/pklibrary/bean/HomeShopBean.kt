/*
 * Read-only record with price and yhPrice as Double values and four strings, compared by value.
 */
package com.example.pklibrary.bean

data class HomeShopBean(
    val id: String,
    val name: String,
    val price: Double,
    val productImg: String,
    val remarks: String,
    val yhPrice: Double
)
