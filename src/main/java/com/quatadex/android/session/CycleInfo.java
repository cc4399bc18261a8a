package com.quatadex.android.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CycleInfo implements Serializable {
    int id;
    String name;

    public CycleInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static CycleInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null object, or a missing or mistyped id or name, gives empty() instead of
            // throwing.
            return empty();
        }
        try {
            return new CycleInfo(
                    jsonObject.getInt("id"),
                    jsonObject.getString("name"));
        } catch (JSONException e) {
            return empty();
        }
    }

    public static List listFromJson(JSONArray list) {
        // Holds CycleInfo items. Invalid entries are skipped, so the list can be shorter than the
        // input; a null input gives an empty list.
        final List items = new ArrayList();
        if (list == null) {
            return items;
        }
        for (int i = 0; i < list.length(); i++) {
            try {
                final JSONObject jsonObject = list.getJSONObject(i);
                items.add(
                        new CycleInfo(
                                jsonObject.getInt("id"),
                                jsonObject.getString("name")));
            } catch (JSONException e) {
                // skip
            }
        }
        return items;
    }

    public static CycleInfo empty() {
        // Id -1 with an empty name marks "no cycle". Since equals compares both fields, any two
        // empty() values are equal.
        return new CycleInfo(-1, "");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CycleInfo that = (CycleInfo) o;

        if (id != that.id) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        // Combines the same two fields as equals, so equal objects hash alike.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TestCycle [id=" + id + ", name=" + name + "]";
    }
}
