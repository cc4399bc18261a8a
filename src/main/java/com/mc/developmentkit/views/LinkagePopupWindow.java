/*
 * Shows a searchable, letter-indexed picker of CodeMessage entries in a drop-down popup and
 * reports the chosen entry through a StringIntCallback. show stores the list and callback,
 * inflates the layout and hands off to initView, which wires the side letter bar, list and filter
 * box, turns each entry into a sorted Record and opens the popup under the parent view. Typing
 * narrows the list by substring or pinyin prefix; tapping a row sends its name and count back and
 * closes the popup. The class extends PopupWindow but displays a separate PopupWindow it creates
 * itself.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mc.developmentkit.adapter.ContactAdapter;
import com.mc.developmentkit.callback.StringIntCallback;
import com.mc.developmentkit.model.CodeMessage;
import com.mc.developmentkit.model.Record;
import com.mc.developmentkit.utils.ItemComparator;
import com.mc.developmentkit.utils.PinyinUtils;
import com.quatadex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkagePopupWindow extends PopupWindow {

    private List<CodeMessage> linkageList;
    private List<Record> sourceList;
    ContactAdapter adapter;
    private ClearEditText filterEdit;

    private ListView listView;
    private SideBar sideBar;
    private TextView dialogTextView;
    private PinyinUtils pinyinUtils;
    StringIntCallback linkageCallback;
    /**
     * The window actually shown; a new one is built on every show call and dismissed by the item
     * click listener.
     */
    public PopupWindow popupWindow;
    private Context context;
    private ItemComparator pinyinComparator;

    public LinkagePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * wight and height become the popup's size and isShow only sets the side bar's visibility; the
     * list and callback must be set here before initView reads them.
     */
    public void show(int wight, int height, View parent,List<CodeMessage> code,
                     StringIntCallback linkageCallback, boolean isShow) {
        this.linkageCallback = linkageCallback;
        linkageList = code;
        final View view = LayoutInflater.from(context).inflate(
                R.layout.linkage_window, null);
        initView(wight, height, view, parent, isShow);

    }

    private void initView(int wight, int height, View view, View parent, boolean isShow) {
        pinyinUtils = PinyinUtils.getInstance();
        pinyinComparator = new ItemComparator();

        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        if(isShow)
        sideBar.setVisibility(View.VISIBLE);
        else
            sideBar.setVisibility(View.GONE);
        dialogTextView = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(this.dialogTextView);
        sideBar.setOnTouchingLetterChangedListener(new
                                                           SideBar.OnTouchingLetterChangedListener() {
                                                               @Override
                                                               public void onTouchingLetterChanged(String s) {
                                                                   // 该字母首次出现的位置
                                                                   int position = adapter.getPositionForSection(s.charAt(0));
                                                                   // getPositionForSection yields -1 when no row has
                                                                   // that letter, and the list then stays where it is.
                                                                   if (position != -1) {
                                                                       listView.setSelection(position);
                                                                   }
                                                               }
                                                           });

        listView = (ListView) view.findViewById(R.id.country_lvcountry);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Sends the tapped record's name (the entry's message) and count (its code) back
                // to the caller before closing.
                linkageCallback.onTextCode(((Record) adapter.getItem(position)).getName(), ((Record) adapter.getItem(position)).getCount());
                popupWindow.dismiss();

            }
        });

        List<String> temp =  new ArrayList<String>();
        for(int i=0;i<linkageList.size();i++)
        {
            temp.add(linkageList.get(i).message);
        }
        sourceList=convertToItems((ArrayList<String>)temp);
        // Gives the list its initial order; filterData re-sorts every filtered result with the
        // same comparator.
        Collections.sort(sourceList, pinyinComparator);
        adapter = new ContactAdapter(context, sourceList);

        listView.setAdapter(adapter);

        filterEdit = (ClearEditText)view.findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The true flag makes the window focusable so the filter box can receive keyboard input.
        popupWindow = new PopupWindow(view,wight, height, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
                R.color.gray_bg_shallow));

        // Flags set after showing take effect only through update, which reapplies them to the
        // window already on screen.
        popupWindow.showAsDropDown(parent);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }


    /**
     * Builds one Record per linkageList entry with the message as name and the code as count. The
     * section is the first pinyin character upper-cased, or "#" when that is not A–Z: a pinyin
     * starting with "b" files under "B", one starting with "3" under "#". getPinyin must return at
     * least one character for substring to succeed.
     */
    private List<Record> convertToItems(ArrayList<String> names) {
        List<Record> items = new ArrayList<>();
        for (int i=0; i<linkageList.size(); i++) {
            Record item = new Record();
            item.setName(linkageList.get(i).message);
            item.setCount(linkageList.get(i).code);
            String pinyin = pinyinUtils.getPinyin(linkageList.get(i).message);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                item.setValue(sortString.toUpperCase());
            } else {
                item.setValue("#");
            }
            items.add(item);
        }
        return items;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<Record> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter shows the full list; this is sourceList itself, so the sort below
            // reorders it in place.
            filterDateList = sourceList;
        } else {
            filterDateList.clear();
            for (Record res : sourceList) {
                String name = res.getName();
                // Keeps a record if its name contains the filter text anywhere or its pinyin
                // begins with it; for filter "ab", a pinyin "abc" matches but "cab" does not. Both
                // tests are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || pinyinUtils.getPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(res);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Only the adapter's items are replaced; sourceList stays the full base for the next
        // keystroke.
        adapter.setItems(filterDateList);
    }

}
