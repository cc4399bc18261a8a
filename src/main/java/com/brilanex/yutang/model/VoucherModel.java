/*
 * Converts a MyVipVoucherBean into a flat list of rows for one voucher status: 1 for unused, 2 for
 * used, 3 for history. Each row is a List<String> of four entries: value, requirement, time and a
 * kind tag, "vip" or "birthday". For the chosen status, VIP tickets come first and birthday
 * tickets follow. Value and requirement are computed from each ticket's type via TicketUtils. The
 * three branches repeat the same steps on different bean sections.
 */
package com.brilanex.yutang.model;

import com.brilanex.Tools.TicketUtils;
import com.brilanex.bean.VipSysBean.MyVipVoucherBean;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. loadVouchers is a pure conversion that can be called from anywhere.
 */
public class VoucherModel {
    /**
     * 数据处理，加载指定状态的优惠券数据
     *
     * @param voucherData 原始优惠券数据（MyVipVoucherBean 对象）
     * @param status      优惠券状态（1=未使用，2=已使用，3=历史）
     * @return 处理后的优惠券数据列表
     */
    public static List<Object> loadVouchers(MyVipVoucherBean voucherData, int status) {
        //状态，1未使用，2已使用，3历史
        List<Object> data = new ArrayList<>();
        // A status other than 1, 2 or 3 matches no case, and the method returns an empty list.
        switch (status) {
            case 1://未使用
                // voucherData, getData() and getNot_used() are dereferenced without checks. A null
                // at any of them throws NullPointerException to the caller.
                MyVipVoucherBean.DataBean.NotUsedBean notUsedBean = voucherData.getData().getNot_used();

                List<MyVipVoucherBean.DataBean.NotUsedBean.VipTichetsBean> vipTichets = notUsedBean.getVip_tichets();
                List<MyVipVoucherBean.DataBean.NotUsedBean.BirthdayVipTichetsBean> birthdayTichets = notUsedBean.getBirthday_vip_tichets();


                // A null ticket list is skipped rather than treated as an error. An empty list
                // adds nothing.
                if (vipTichets != null) {
                    for (int i = 0; i < vipTichets.size(); i++) {
                        List<String> list = new ArrayList<>();
                        // Row layout is index 0 = level value, index 1 = level requirement, index
                        // 2 = time, index 3 = tag. For example, a VIP ticket of type t with time s
                        // becomes [valueOf(getLevelValue(t)), valueOf(getLevelRequest(t)), s,
                        // "vip"].
                        list.add(String.valueOf(TicketUtils.getLevelValue(vipTichets.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getLevelRequest(vipTichets.get(i).getType())));
                        list.add(vipTichets.get(i).getTime());
                        // Both kinds share the same four-slot layout, so this tag is the only way
                        // a consumer can tell a VIP row from a birthday row.
                        list.add("vip");
                        data.add(list);
                    }
                }

                if (birthdayTichets != null) {
                    for (int i = 0; i < birthdayTichets.size(); i++) {
                        List<String> list = new ArrayList<>();
                        // Birthday tickets use the birth-specific lookups for value and
                        // requirement, but keep the same slot order as VIP rows.
                        list.add(String.valueOf(TicketUtils.getBirthValue(birthdayTichets.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getBirthRequest(birthdayTichets.get(i).getType())));
                        list.add(birthdayTichets.get(i).getTime());
                        list.add("birthday");
                        data.add(list);
                    }
                }
                Logger.debug("VipVoucherModel", "Unused: " + data);
                break;
            case 2://已使用
                // Same row building as status 1, applied to the used section and its X-suffixed
                // bean types. A null used section throws in the same way.
                MyVipVoucherBean.DataBean.UsedBean notUsedBean2 = voucherData.getData().getUsed();
                List<MyVipVoucherBean.DataBean.UsedBean.VipTichetsBeanX> vipTichets2 = notUsedBean2.getVip_tichets();
                List<MyVipVoucherBean.DataBean.UsedBean.BirthdayVipTichetsBeanX> birthdayTichets2 = notUsedBean2.getBirthday_vip_tichets();

                if (vipTichets2 != null) {
                    for (int i = 0; i < vipTichets2.size(); i++) {
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(TicketUtils.getLevelValue(vipTichets2.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getLevelRequest(vipTichets2.get(i).getType())));
                        list.add(vipTichets2.get(i).getTime());
                        list.add("vip");
                        data.add(list);
                    }
                }
                if (birthdayTichets2 != null) {
                    for (int i = 0; i < birthdayTichets2.size(); i++) {
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(TicketUtils.getBirthValue(birthdayTichets2.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getBirthRequest(birthdayTichets2.get(i).getType())));
                        list.add(birthdayTichets2.get(i).getTime());
                        list.add("birthday");
                        data.add(list);
                    }
                }
                Logger.debug("VipVoucherModel", "USED: " + data);
                break;

            case 3://历史

                // Same row building again for the history section and its XX-suffixed bean types.
                MyVipVoucherBean.DataBean.HistoryBean historyBean = voucherData.getData().getHistory();
                List<MyVipVoucherBean.DataBean.HistoryBean.VipTichetsBeanXX> vipTichets3 = historyBean.getVip_tichets();
                List<MyVipVoucherBean.DataBean.HistoryBean.BirthdayVipTichetsBeanXX> birthdayTichets3 = historyBean.getBirthday_vip_tichets();

                if (vipTichets3 != null) {
                    for (int i = 0; i < vipTichets3.size(); i++) {
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(TicketUtils.getLevelValue(vipTichets3.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getLevelRequest(vipTichets3.get(i).getType())));
                        list.add(vipTichets3.get(i).getTime());
                        list.add("vip");
                        data.add(list);
                    }
                }

                if (birthdayTichets3 != null) {
                    for (int i = 0; i < birthdayTichets3.size(); i++) {
                        List<String> list = new ArrayList<>();
                        list.add(String.valueOf(TicketUtils.getBirthValue(birthdayTichets3.get(i).getType())));
                        list.add(String.valueOf(TicketUtils.getBirthRequest(birthdayTichets3.get(i).getType())));
                        list.add(birthdayTichets3.get(i).getTime());
                        list.add("birthday");
                        data.add(list);
                    }
                }
                Logger.debug("VipVoucherModel", "HISTORY: " + data);
                break;
        }
        // Rows are added in order: VIP tickets, then birthday tickets. For example, two VIP and
        // one birthday ticket give three rows, with "vip" at index 3 of rows 0 and 1 and
        // "birthday" at row 2.
        return data;
    }
}
