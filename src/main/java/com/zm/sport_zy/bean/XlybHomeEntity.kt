package com.zm.sport_zy.bean

/**
 * The home data: every category and every music item.
 */
data class XlybHomeEntity(
    val all_categories: List<Category>,
    val category_item: List<CategoryItem>
)
