/*
 * Bundles home-screen data: paired background and jump URL strings, three HomeBannerModel lists
 * and a HomeNoticeModel list.
 */
package com.zalritia.provider.model

/**
 * Every property is required and non-null, and data-class equality compares the lists element by
 * element.
 */
data class HomeModel(
    val adv_bg_url: String,
    val adv_jump_url: String,
    val home_ad_banner: List<HomeBannerModel>,
    val home_banner: List<HomeBannerModel>,
    val home_msg: List<HomeNoticeModel>,
    val index_bg_url: String,
    val index_id: Long,
    val index_jump_url: String,
    val index_jump_url_type: Long,
    val invitation_url: String,
    val kefu_url: String,
    val news_banner: List<HomeBannerModel>,
    val promotion_bg_url: String,
    val promotion_jump_url: String,
    val suspension_bg_url: String,
    val suspension_jump_url: String
)
