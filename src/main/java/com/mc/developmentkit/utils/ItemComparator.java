package com.mc.developmentkit.utils;

import com.mc.developmentkit.model.Record;

import java.util.Comparator;

/**
 * 按首字母排序：A-Z 在前，"#"（非字母）排在最后，同字母按名称排序。
 */
public class ItemComparator implements Comparator<Record> {

    @Override
    public int compare(Record o1, Record o2) {
        boolean h1 = "#".equals(o1.getValue());
        boolean h2 = "#".equals(o2.getValue());
        if (h1 != h2) {
            return h1 ? 1 : -1;
        }
        int c = o1.getValue().compareTo(o2.getValue());
        if (c != 0) {
            return c;
        }
        String n1 = o1.getName() == null ? "" : o1.getName();
        String n2 = o2.getName() == null ? "" : o2.getName();
        return n1.compareTo(n2);
    }
}
