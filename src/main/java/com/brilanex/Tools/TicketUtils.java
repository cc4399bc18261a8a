/*
 * Turns coupon codes into display text and totals, and maps growth points to membership levels.
 * splitPairs regroups the list that AppUtils2.splitLettersAndRest returns for each code string,
 * and formatTicketPairs renders those inner lists as "张…券" text. buildTicketLabels and
 * calculateTotal look up letter codes A–G in VipLevelTicketsEnum or VipBirthTicketEnum, choosing
 * the table by TicketTypeEnum, while levelForAmount and amountForLevel are matching threshold
 * tables for levels 0–16. Resource IDs are resolved by name through reflection on R.mipmap.
 */
package com.brilanex.Tools;

import android.view.View;

import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.Enum.VipBirthTicketEnum;
import com.brilanex.bean.Enum.VipLevelTicketsEnum;
import com.brilanex.yutang.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TicketUtils {
    /**
     * 设置用户VIP背景
     *
     * @param vipLevel
     */
    public static void setVipBackground(int vipLevel, View view) {
        // Builds the field name "vip_" plus the level, e.g. level 3 looks up R.mipmap.vip_3; an
        // unknown level gets id 0, which setBackgroundResource treats as removing the background.
        view.setBackgroundResource(getResourceId("vip_" + vipLevel));
    }

    /**
     * 得到资源ID
     *
     * @param fileName
     * @return
     */
    public static int getResourceId(String fileName) {
        try {
            // Reads the static int field of that name from the generated R.mipmap class; the value
            // arrives boxed, so it passes through toString and parseInt. A missing field or any
            // other failure is printed and yields 0.
            Field field = R.mipmap.class.getField(fileName);
            return Integer.parseInt(field.get(null).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将数字字母混合集合拆分成集的集合
     *
     * @param lists
     * @return
     */
    //将001B003D拆分成两对
    public static List splitPairs(List<String> lists) {
        List pairTicketList = new ArrayList();
        for (String lv : lists) {
            List single = new ArrayList();
            single = AppUtils2.splitLettersAndRest(lv);
            // One or two elements are added unchanged, so the result can mix flat lists with
            // nested pairs of lists; the output holds one entry per input string, in input order.
            if (single.size() > 2) {
                List letterList = new ArrayList();
                List numberList = new ArrayList();
                for (int i = 0; i < single.size(); i++) {
                    // Elements are split by position: even indices go to letterList and odd ones
                    // to numberList, e.g. [a,b,c,d] becomes [[a,c],[b,d]].
                    if (i % 2 == 1) {
                        numberList.add(single.get(i));
                    } else {
                        letterList.add(single.get(i));
                    }
                }
                single = new ArrayList();
                single.add(letterList);
                single.add(numberList);
            }
            pairTicketList.add(single);
        }
        return pairTicketList;
    }

    /**
     * 在显示在编辑success时将int[][]类型的数量和优惠券编码转换成某张某券String
     *
     * @param pairTicketList
     * @return
     */
    //[["1","A"],["2","B"]...] 转成 1张x元优惠券,2张x元优惠券 返回一个单一元素String List
    public static List formatTicketPairs(List pairTicketList) {
        List newTicketPairList = new ArrayList();
        for (int i = 0; i < pairTicketList.size(); i++) {
            List innerList = new ArrayList();
            innerList = (List) pairTicketList.get(i);
            // A String first element marks a flat pair rendered as first + "张" + second + "券";
            // otherwise both elements are lists, as splitPairs builds them, and are zipped by
            // index.
            if (innerList.get(0) instanceof String) {
                // add(i, …) appends, because the list already holds exactly i entries at this
                // point.
                newTicketPairList.add(i, innerList.get(0) + "张" + innerList.get(1) + "券");
            } else {
                List newInnerList = new ArrayList();
                newInnerList.add(0, innerList.get(0));
                newInnerList.add(1, innerList.get(1));
                List letterList = new ArrayList();
                letterList = (List) newInnerList.get(0);
                List numberList = new ArrayList();
                numberList = (List) newInnerList.get(1);
                List pairs = new ArrayList();
                String newTicketPair = "";
                // Element j of the first list goes before 张 and element j of the second before 券,
                // so the second list needs at least as many elements as the first.
                for (int j = 0; j < letterList.size(); j++) {
                    newTicketPair += (letterList.get(j) + "张" + numberList.get(j) + "券,");
                }
                // Cuts the trailing comma; with an empty first list the string is empty and
                // substring(0, -1) throws StringIndexOutOfBoundsException.
                newTicketPairList.add(i, newTicketPair.substring(0, newTicketPair.length() - 1));
            }
        }
        return newTicketPairList;
    }

    /**
     * 在显示在编辑success时将String[] or String[][] 类型的数量和优惠券编码转换成某张某券String
     *
     * @param lists
     * @param ticketType
     * @return
     */
    //[["1","A"],["2","B"]...] 转成 1张x元优惠券,2张x元优惠券 返回一个单一元素String List
    public static List buildTicketLabels(List<String> lists, TicketTypeEnum ticketType) {
        List tickets = new ArrayList();
        // Although typed as List<String>, each element is checked at runtime: a String gives one
        // label, anything else is treated as a list of code strings and gives a nested list of
        // labels, so the result mirrors the input's shape.
        for (Object singleTicket : lists) {
            String ticketName = "";
            if (singleTicket instanceof String) {
                String letter = AppUtils2.extractLetters((String) singleTicket);
                String number = AppUtils2.extractDigits((String) singleTicket);
                // The letters pick the coupon name from the table chosen by ticketType; any other
                // type keeps the name empty, so digits "2" would give "2张券".
                switch (ticketType) {
                    case LEVEL:
                        ticketName = getLevelTicket(letter);break;
                    case BIRTHDAY:
                        ticketName = getBirthTicket(letter);break;
                            default:
                        break;
                }
                tickets.add(number + "张" + ticketName + "券");
            } else {
                ArrayList pairTickets = new ArrayList();
                for (Object numberAndLetter : (List) singleTicket) {
                    String letter = AppUtils2.extractLetters((String) numberAndLetter);
                    String number = AppUtils2.extractDigits((String) numberAndLetter);
                    // ticketName is not reset between inner elements, but each LEVEL or BIRTHDAY
                    // lookup overwrites it, so each label uses its own letter.
                    switch (ticketType) {
                        case LEVEL:
                            ticketName = getLevelTicket(letter);break;
                        case BIRTHDAY:
                            ticketName = getBirthTicket(letter);break;
                        default:
                            break;

                    }
                    pairTickets.add(number + "张" + ticketName + "券");
                }
                tickets.add(pairTickets);
            }
        }
        return tickets;
    }


    /**
     * 根据优惠券编码名称得到优惠券显示名称
     *
     * @param letterCode
     * @return
     */
    public static String getLevelTicket(String letterCode) {
        String levelTicketName = "";
        // Maps only the single upper-case letters A–G; any other code, including lower case or
        // longer strings, returns the empty string, and a null code throws NullPointerException
        // from the string switch.
        switch (letterCode) {
            case "A":
                levelTicketName = VipLevelTicketsEnum.A.getTicket();
                break;
            case "B":
                levelTicketName = VipLevelTicketsEnum.B.getTicket();
                break;
            case "C":
                levelTicketName = VipLevelTicketsEnum.C.getTicket();
                break;
            case "D":
                levelTicketName = VipLevelTicketsEnum.D.getTicket();
                break;
            case "E":
                levelTicketName = VipLevelTicketsEnum.E.getTicket();
                break;
            case "F":
                levelTicketName = VipLevelTicketsEnum.F.getTicket();
                break;
            case "G":
                levelTicketName = VipLevelTicketsEnum.G.getTicket();
                break;
            default:
                break;
        }
        return levelTicketName;
    }

    /**
     * 根据优惠券编码得到优惠券面值
     *
     * @param letterCode
     * @return
     */
    public static int getLevelValue(String letterCode) {
        // Same A–G mapping, returning the table's face value; unknown codes give 0 and so add
        // nothing in calculateTotal.
        int value = 0;
        switch (letterCode) {
            case "A":
                value = VipLevelTicketsEnum.A.getValue();
                break;
            case "B":
                value = VipLevelTicketsEnum.B.getValue();
                break;
            case "C":
                value = VipLevelTicketsEnum.C.getValue();
                break;
            case "D":
                value = VipLevelTicketsEnum.D.getValue();
                break;
            case "E":
                value = VipLevelTicketsEnum.E.getValue();
                break;
            case "F":
                value = VipLevelTicketsEnum.F.getValue();
                break;
            case "G":
                value = VipLevelTicketsEnum.G.getValue();
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 根据优惠券编码得到优惠券使用条件
     *
     * @param letterCode
     * @return
     */
    public static int getLevelRequest(String letterCode) {
        // Returns the usage condition from VipLevelTicketsEnum for A–G and 0 for any other code.
        int request = 0;
        switch (letterCode) {
            case "A":
                request = VipLevelTicketsEnum.A.getRequest();
                break;
            case "B":
                request = VipLevelTicketsEnum.B.getRequest();
                break;
            case "C":
                request = VipLevelTicketsEnum.C.getRequest();
                break;
            case "D":
                request = VipLevelTicketsEnum.D.getRequest();
                break;
            case "E":
                request = VipLevelTicketsEnum.E.getRequest();
                break;
            case "F":
                request = VipLevelTicketsEnum.F.getRequest();
                break;
            case "G":
                request = VipLevelTicketsEnum.G.getRequest();
                break;
            default:
                break;
        }
        return request;
    }


    /**
     * 根据优惠券编码得到生日优惠券
     *
     * @param letterCode
     * @return
     */
    public static String getBirthTicket(String letterCode) {
        // Birthday counterpart of getLevelTicket, reading VipBirthTicketEnum; unknown codes give
        // the empty string.
        String birthTicketName = "";
        switch (letterCode) {
            case "A":
                birthTicketName = VipBirthTicketEnum.A.getTicket();
                break;
            case "B":
                birthTicketName = VipBirthTicketEnum.B.getTicket();
                break;
            case "C":
                birthTicketName = VipBirthTicketEnum.C.getTicket();
                break;
            case "D":
                birthTicketName = VipBirthTicketEnum.D.getTicket();
                break;
            case "E":
                birthTicketName = VipBirthTicketEnum.E.getTicket();
                break;
            case "F":
                birthTicketName = VipBirthTicketEnum.F.getTicket();
                break;
            case "G":
                birthTicketName = VipBirthTicketEnum.G.getTicket();
                break;
            default:
                break;
        }
        return birthTicketName;
    }

    /**
     * 根据优惠券编码得到优惠券面值
     *
     * @param letterCode
     * @return
     */
    public static int getBirthValue(String letterCode) {
        // Birthday face value for A–G, 0 otherwise; calculateTotal uses it for BIRTHDAY.
        int value = 0;
        switch (letterCode) {
            case "A":
                value = VipBirthTicketEnum.A.getValue();;
                break;
            case "B":
                value = VipBirthTicketEnum.B.getValue();
                break;
            case "C":
                value = VipBirthTicketEnum.C.getValue();
                break;
            case "D":
                value = VipBirthTicketEnum.D.getValue();
                break;
            case "E":
                value = VipBirthTicketEnum.E.getValue();
                break;
            case "F":
                value = VipBirthTicketEnum.F.getValue();
                break;
            case "G":
                value = VipBirthTicketEnum.G.getValue();
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * 根据优惠券编码得到生日优惠券使用条件
     *
     * @param letterCode
     * @return
     */
    public static int getBirthRequest(String letterCode) {
        // Birthday usage condition for A–G, 0 otherwise.
        int request = 0;
        switch (letterCode) {
            case "A":
                request = VipBirthTicketEnum.A.getRequest();
                break;
            case "B":
                request = VipBirthTicketEnum.B.getRequest();
                break;
            case "C":
                request = VipBirthTicketEnum.C.getRequest();
                break;
            case "D":
                request = VipBirthTicketEnum.D.getRequest();
                break;
            case "E":
                request = VipBirthTicketEnum.E.getRequest();
                break;
            case "F":
                request = VipBirthTicketEnum.F.getRequest();
                break;
            case "G":
                request = VipBirthTicketEnum.G.getRequest();
                break;
            default:
                break;
        }
        return request;

    }

    /**
     * 计算某类优惠券的总面额
     */
    public static String calculateTotal(Object calTicketPairList, TicketTypeEnum ticketType) {
        // Expects a list of [count, letter] string pairs; each count is parsed and multiplied by
        // that letter's face value, e.g. [["2","A"],["1","B"]] gives 2×value(A) + value(B). A
        // non-numeric count throws NumberFormatException, and any type other than LEVEL or
        // BIRTHDAY returns "0".
        int retValue = 0;
        switch (ticketType) {
            case LEVEL:
                int value = 0;
                for (List innerCoupon : (List<List>) calTicketPairList) {
                    int amount = Integer.parseInt((String) innerCoupon.get(0));
                    value += (getLevelValue((String) innerCoupon.get(1)) * amount);
                }
                retValue = value;
                break;
            case BIRTHDAY:
                int birthValue = 0;
                for (List innerCoupon : (List<List>) calTicketPairList) {
                    int amount = Integer.parseInt((String) innerCoupon.get(0));
                    birthValue += (getBirthValue((String) innerCoupon.get(1)) * amount);
                }
                retValue = birthValue;
                break;
            default:
                break;
        }
        return String.valueOf(retValue);
    }

    /**
     * 计算某类优惠券的数量总和
     */
    public static String sumCounts(Object calTicketPairList) {
        int all = 0;
        // Adds the first element of each inner list as an int, e.g. [["2","A"],["3","B"]] gives
        // "5"; the running total is printed to standard output at every step, and an empty list
        // gives "0".
        for (List innerCoupon : (List<List>) calTicketPairList) {
            all += Integer.parseInt((String) innerCoupon.get(0));
            System.out.println(all);
        }
        return String.valueOf(all);
    }

    /**
     * 截取“满”与“-”之间的文字
     *
     * @param ticketPair
     * @return
     */
    public static String parseRangeText(String ticketPair) {
        // Takes the text after the first "满" up to the first "-", e.g. "满100-10" gives "100".
        // Without "满" the start becomes 0; without "-", or with "-" before the start, substring
        // throws.
        return ticketPair.substring(ticketPair.indexOf("满")+1, ticketPair.indexOf("-"));
    }
    /**
     * 根据成长值计算level
     */
    public static int levelForAmount(int value) {
        int amount = 0;
        // Thresholds are tested from the highest down and the first one reached wins, e.g. 450 is
        // below 600 but at least 300, so level 4; zero and negative values give level 0.
        if (value >= 2000000) {
            amount = 16;
        } else if (value >= 1000000) {
            amount = 15;
        } else if (value >= 500000) {
            amount = 14;
        } else if (value >= 200000) {
            amount = 13;
        } else if (value >= 100000) {
            amount = 12;
        } else if (value >= 40000) {
            amount = 11;
        } else if (value >= 20000) {
            amount = 10;
        } else if (value >= 10000) {
            amount = 9;
        } else if (value >= 5000) {
            amount = 8;
        } else if (value >= 2000) {
            amount = 7;
        } else if (value >= 1000) {
            amount = 6;
        } else if (value >= 600) {
            amount = 5;
        } else if (value >= 300) {
            amount = 4;
        } else if (value >= 100) {
            amount = 3;
        } else if (value >= 30) {
            amount = 2;
        } else if (value >= 1) {
            amount = 1;
        } else {
            amount = 0;
        }
        return amount;
    }

    /**
     * 给定成长值与level的对应关系
     */
    public static int amountForLevel(int level) {
        // Returns each level's minimum growth value from the same thresholds, so
        // levelForAmount(amountForLevel(n)) returns n for 1–16; level 0 or any value outside 1–16
        // returns 0.
        int amount = 0;
        switch (level) {
            case 1:
                amount = 1;
                break;
            case 2:
                amount = 30;
                break;
            case 3:
                amount = 100;
                break;
            case 4:
                amount = 300;
                break;
            case 5:
                amount = 600;
                break;
            case 6:
                amount = 1000;
                break;
            case 7:
                amount = 2000;
                break;
            case 8:
                amount = 5000;
                break;
            case 9:
                amount = 10000;
                break;
            case 10:
                amount = 20000;
                break;
            case 11:
                amount = 40000;
                break;
            case 12:
                amount = 100000;
                break;
            case 13:
                amount = 200000;
                break;
            case 14:
                amount = 500000;
                break;
            case 15:
                amount = 1000000;
                break;
            case 16:
                amount = 2000000;
                break;
        }
        return amount;
    }
}
