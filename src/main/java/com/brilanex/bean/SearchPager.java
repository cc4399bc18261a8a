package com.brilanex.bean;

/**
 * 搜索结果页（HttpUtils.SPlist 的元素类型）
 */
public class SearchPager {
}
