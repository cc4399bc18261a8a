package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 文本格式化（供日志输出）：对象或数组按两格缩进排版，不是 JSON 的文本原样返回。
 */
public class JsonUtils {

    public static String json(String text) {
        if (text == null) {
            return "null";
        }
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                return new JSONObject(t).toString(2);
            }
            if (t.startsWith("[")) {
                return new JSONArray(t).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: fall through
        }
        return text;
    }
}
