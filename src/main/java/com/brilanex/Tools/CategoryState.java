package com.brilanex.Tools;

/**
 * 游戏页分类标签（rb_cq）当前选中的分类 id：GameFragment / SellectionGameFragment 写入，BTGameFragment 读取。
 */
public class CategoryState {
    /** 默认为传奇分类（8，与 SellectionGameFragment.chuanqiType 相同） */
    public static int categoryId = 8;
}
