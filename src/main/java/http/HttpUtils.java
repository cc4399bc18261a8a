/*
 * Sends HTTP requests through xUtils and turns the server's JSON replies into the app's bean
 * objects, lists and maps. The three request helpers run asynchronously and report back to the
 * caller's Handler with a Message: what = 1 carries the reply text in obj, and what = 2 means the
 * request or decoding failed. The caller then hands that text to one of the static parsers below.
 * Many parsers expect an envelope with an integer status, where 1 means success, and a data field.
 * They return null when status differs or parsing throws, though some return an empty collection
 * or a fixed value instead. Some parsers also touch shared state: the static banner lists,
 * UserInfo and TypeInfo rows through DbHelper, a TextView, or a toast helper.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.BangbiBean;
import com.brilanex.bean.CommentInfo;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.GiftTicket;
import com.brilanex.bean.InformationBean;
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.Kaifu;
import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.PublicityBean;
import com.brilanex.bean.SearchPager;
import com.brilanex.bean.ServerBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.ShopBean;
import com.brilanex.bean.ShopDetBean;
import com.brilanex.bean.StartFuBean;
import com.brilanex.bean.TopTu;
import com.brilanex.bean.TypeInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.XiaohaoBean;
import com.brilanex.bean.campagin.kaifu.KaifuBean;
import com.google.gson.Gson;
import com.mc.developmentkit.model.CodeMessage;
import com.mc.developmentkit.utils.CommonUtils;
import com.weldatra.paysdk.common.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求数据的解析
 */
public class HttpUtils {
    public static String result;
    public static ArrayList<SearchPager> SPlist = new ArrayList<SearchPager>();
    /**
     * DNSTopTu and DNSTopTuFive refill and return these lists. Every caller shares them.
     */
    public static ArrayList<TopTu> Toplist = new ArrayList<TopTu>();
    public static ArrayList<TopTu> ToplistFive = new ArrayList<TopTu>();
    private static final String TAG = "HttpUtils";

    /**
     * @param isEncode 是否使用加密传输
     */
    public static void POST(final Handler handler, String url, String body, final boolean isEncode) {
        // Builds the request for url. When isEncode is set, the whole body is turned into bytes in
        // the platform default charset, which is UTF-8 on Android, and Base64-encoded with the
        // DEFAULT flag, which inserts line breaks in longer output. When it is clear, the text is
        // sent unchanged. No form parameters are added on either path, so everything the server
        // needs must already be inside body.
        RequestParams params = new RequestParams(url);
        if (isEncode) {
            params.setBodyContent(Base64.encodeToString(body.toString().getBytes(), Base64.DEFAULT));
        } else {
            //未加密情况
            params.setBodyContent(body);
        }
        // One Message serves whichever callback fires. Its what field is the code the caller's
        // handler switches on: 1 means obj holds the reply text, and 2 means failure, with obj not
        // set.
        final Message msg = new Message();
        // post() returns at once; the result reaches the caller later, and only through
        // handler.sendMessage in one of the callbacks below.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean b) {
                Logger.d("POST错误信息", ex.toString());
                // Network and server errors both end here, so the handler sees the same what = 2
                // for every kind of failure; only the log line tells them apart.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String jsons) {
                // what is set to 1 before decoding. If decoding then throws, the catch overwrites
                // it with 2 before sending, so the handler never receives 1 without the decoded
                // text in obj.
                msg.what = 1;
                try {
                    if (isEncode) {
                        Logger.d("加密返回的json", jsons);
                        // If decoding throws, the catch logs it and reports what = 2 to the
                        // handler.
                        String uf = new String(Base64.decode(jsons, Base64.DEFAULT), "utf-8");
                        msg.obj = uf;
                        handler.sendMessage(msg);
                    } else {
                        Logger.d("未加密返回的json", jsons);
                        msg.obj = jsons;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.d("POST+json成功回调出错：", e.toString());
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public boolean onCache(String result) {
                // This callback hands nothing to the handler, so for this overload the caller only
                // ever hears from onSuccess or onError.
                return true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //根据游戏名称和显示个数查询
    public static void POST(final Handler handler, String url, String game_name, String limit) {
        // This overload sends its request through x.http().get, not post, with game_name and limit
        // added as body parameters. No Base64 step is applied in either direction, so the reply
        // text goes to the handler exactly as received.
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("game_name", game_name);
        params.addBodyParameter("limit", limit);
        params.setCacheMaxAge(1000 * 60);  //60秒缓存
        final Message msg = new Message();
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean b) {
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(String jsons) {
                msg.what = 1;
                msg.obj = jsons;
                handler.sendMessage(msg);
            }

            @Override
            public boolean onCache(String result) {
                // A cached reply is reported exactly like a fresh one, with what = 1 and the raw
                // text, so the handler cannot tell whether the data came from the cache or from
                // the network.
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
                return true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static void POST1(final Handler handler, String url, String body) {
        // Always Base64-encodes the body, as the isEncode branch of the first overload does, and
        // also sets a cache age. Cached replies therefore come through onCache and are decoded the
        // same way as fresh ones.
        RequestParams params = new RequestParams(url);
        params.setBodyContent(Base64.encodeToString(body.toString().getBytes(), Base64.DEFAULT));
        final Message msg = new Message();
        params.setCacheMaxAge(1000 * 60);  //60秒缓存
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // The cached text is Base64-decoded as UTF-8 before it is sent, so the handler
                // receives plain text with what = 1 whether the reply came from the cache or from
                // the network.
                msg.what = 1;
                try {
                    String uf = new String(Base64.decode(s, Base64.DEFAULT), "utf-8");
                    msg.obj = uf;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    System.out.println("post请求出错+++++++" + e);
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                msg.what = 1;
                try {
                    String uf = new String(Base64.decode(s, Base64.DEFAULT), "utf-8");
                    msg.obj = uf;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    Logger.d("post请求出错", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // The handler is told about the failure before the exception is logged. It
                // receives what = 2 with no obj.
                msg.what = 2;
                handler.sendMessage(msg);
                Logger.d("POST异常", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    public static String getJson() {
        return result;
    }

    //解析搜索结果
    public static ArrayList<AppInfo> DNSSearchResult(String json, TextView textView) {
        // Expects an object with an integer status and a data array. A status other than 1 reads
        // return_code and returns null; if return_code is absent, that read throws and the catch
        // also yields null. Each array element must carry every key read below, because getString
        // and getInt throw on a missing key, and one bad element discards the whole list.
        Logger.d("搜索结果json", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                obj.getString("return_code");
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                // game_score is read with getInt and then widened to float, so a score of 4.5 in
                // the reply arrives as 4.0.
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                // discount and ratio stay as the server's strings. No numeric conversion happens
                // here, unlike the list parsers that turn continue_discount into a float.
                sp.discount = SPlist.getString("discount");
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                list.add(sp);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析搜索结果出错", e.toString());
        }
        return null;
    }


    //搜索显示多页数据解析
    public static ArrayList<AppInfo> DNSMoreSearch(String json) {
        // Reads the same keys with the same mapping as DNSSearchResult. The only difference is
        // that a non-1 status logs return_code before returning null.
        Logger.d("搜索结果json", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                Logger.d("后台返回状态", "" + obj.getString("return_code"));
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.discount = SPlist.getString("discount");
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                list.add(sp);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析搜索结果出错", e.toString());
        }
        return null;
    }

    //游戏名称列表解析
    public static List<AppInfo> DNSGamename(String json) {
        // Keeps only a short summary of each game: name, type name, discount, icon and
        // game_suffix. The list is returned only when every element carries all five keys;
        // otherwise the result is null.
        Logger.d("解析游戏名称列表", json);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                Logger.d("后台返回状态", "" + obj.getString("return_code"));
                return null;
            }
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                AppInfo anInfo1 = new AppInfo();
                JSONObject object = data.getJSONObject(i);
                anInfo1.name = object.getString("game_name");
                anInfo1.game_type_name = object.getString("game_type_name");
                anInfo1.discount = object.getString("discount");  //discount
                anInfo1.iconurl = object.getString("icon");  //icon
                anInfo1.game_suffix = object.getString("game_suffix");
                list.add(anInfo1);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析搜索结果出错", e.toString());
        }
        return null;
    }

    //轮播图解析
    public static ArrayList<TopTu> DNSTopTu(String json) {
        // There is no status check; only a data array is required. The shared static Toplist is
        // refilled with the items, and that same list object is returned.
        Logger.d("轮播图json", json);
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray ToplistData = obj.getJSONArray("data"); //data
            // The shared list is cleared before the loop. If an element then fails to parse,
            // Toplist keeps the items added so far while the method returns null, and any caller
            // still holding a reference to Toplist sees that partial content.
            HttpUtils.Toplist.clear();
            for (int i = 0; i < ToplistData.length(); i++) {
                JSONObject Toplist = ToplistData.getJSONObject(i);
                TopTu anInfo1 = new TopTu();
                // The keys cross over: the url key fills guan and the data key fills url. Code
                // reading a TopTu built here must use guan for the server's url value and url for
                // its data value.
                anInfo1.guan = Toplist.getString("url");
                anInfo1.url = Toplist.getString("data");
                anInfo1.title = Toplist.getString("title");
                HttpUtils.Toplist.add(anInfo1);
            }
            return HttpUtils.Toplist;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析轮播图出错", e.toString());
        }
        return null;
    }

    //轮播图类别
    public static ArrayList<TopTu> DNSTopTuFive(String json) {
        // Works like DNSTopTu, also reads category, and refills and returns the shared static
        // ToplistFive.
        Logger.d("轮播图json", json);
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray ToplistData = obj.getJSONArray("data"); //data
            // As in DNSTopTu, the list is emptied before parsing. A failure partway through leaves
            // ToplistFive partly refilled. Every element must also carry category, or the parse
            // stops and null is returned.
            ToplistFive.clear();
            for (int i = 0; i < ToplistData.length(); i++) {
                JSONObject Toplist = ToplistData.getJSONObject(i);
                TopTu anInfo1 = new TopTu();
                anInfo1.guan = Toplist.getString("url");
                anInfo1.url = Toplist.getString("data");
                anInfo1.title = Toplist.getString("title");
                anInfo1.category = Toplist.getString("category");
                ToplistFive.add(anInfo1);
            }
            return ToplistFive;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析轮播图出错", e.toString());
        }
        return null;
    }

    //轮播图地址解析
    public static List<String> DNSLunBo(String json) {
        // Collects only the data string of each banner element into a new list, leaving the shared
        // Toplist untouched. There is no status check; only a data array is required.
        Logger.d("轮播图json", json);
        List<String> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray ToplistData = obj.getJSONArray("data"); //data
            for (int i = 0; i < ToplistData.length(); i++) {
                JSONObject Toplist = ToplistData.getJSONObject(i);
                // String.replace rewrites every occurrence, not just the leading scheme, so a
                // value containing http: twice has both rewritten. Values already on https pass
                // unchanged, because https: does not contain the text http:.
                String url = Toplist.getString("data").replace("http:", "https:");
                list.add(url);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析轮播图出错", e.toString());
        }
        return null;
    }

    //首页4个页面数据解析
    public static ArrayList<AppInfo> DNSFirstPager(String json) {
        Logger.d("首页4个页面json", json);
        // The data array holds game types and the list array holds games. Each type is written to
        // the database as soon as it is read, so if the list part fails, the types already saved
        // stay stored while the method returns null. The broad catch also covers errors raised by
        // the database calls.
        DbManager db = DbHelper.getDb();
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray objarr = obj.getJSONArray("data");
            for (int i = 0; i < objarr.length(); i++) {
                JSONObject Toplist = objarr.getJSONObject(i);
                TypeInfo typeInfo = new TypeInfo();
                typeInfo.id = Toplist.getInt("id");
                typeInfo.type = Toplist.getString("type_name");
                db.saveOrUpdate(typeInfo);
            }
            JSONArray AppinfoData = obj.getJSONArray("list");
            for (int i = 0; i < AppinfoData.length(); i++) {
                JSONObject AppinfoData1 = AppinfoData.getJSONObject(i);
                AppInfo anInfo1 = new AppInfo();
                anInfo1.id = AppinfoData1.getInt("id"); //游戏id
                // game_type_id goes into role and recommend_status into sanlei, both as ints.
                // Non-numeric text in either field throws, and the broad catch turns that into
                // null for the whole list.
                anInfo1.role = AppinfoData1.getInt("game_type_id");
                anInfo1.sanlei = AppinfoData1.getInt("recommend_status");
                anInfo1.url = AppinfoData1.getString("and_dow_address"); //and_dow_address
                anInfo1.iconurl = AppinfoData1.getString("icon");    //icon
                anInfo1.size = AppinfoData1.getString("game_size");   //game_size
                anInfo1.TuUrl = AppinfoData1.getString("cover"); //cover
                anInfo1.name = AppinfoData1.getString("game_name");    //name
                anInfo1.introduce = AppinfoData1.getString("features"); //features
                list.add(anInfo1);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析首页4个页面异常", e.toString());
        }
        return null;
    }

    //用户信息
    public static UserInfo DNSUser(String json) {
        // Updates the object returned by AppUtils2.getUserInfo in place rather than creating a new
        // one. Fields this reply does not carry keep whatever that object already held when it is
        // saved again.
        Logger.d("用户信息json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                // return_code is read as an int here. A non-numeric code throws, and the catch
                // still returns null, only without this log line.
                Logger.d("获取用户信息返回码", "" + jsonObject.getInt("return_code"));
                return null;
            }
            UserInfo info = AppUtils2.getUserInfo();
            JSONObject data = jsonObject.getJSONObject("data");
            info.balance = data.getString("balance");
            info.phone = data.getString("phone");
            info.tou = data.getString("head_img");
            info.sex = data.getInt("sex");
            info.account = data.getString("account");
            info.jifen = data.getString("point");  //point jifen
            info.nickname = data.getString("nickname");
            info.idcard = data.getString("idcard");
            info.age_status = data.getInt("age_status");
            info.real_name = data.getString("real_name");
            // getBoolean accepts a JSON boolean or the strings true and false in any letter case.
            // Anything else, including 0 or 1, throws, and the whole update is abandoned with
            // null.
            info.is_bind_wx = data.getBoolean("is_bind_wx");
            info.pi = data.getString("pi");
            //更新数据库
            DbManager db = DbHelper.getDb();
            // The save comes only after every field has been read, so a reply missing any key
            // leaves the stored row unchanged. The in-memory object may already hold the fields
            // set before the failure.
            db.saveOrUpdate(info);
            return info;
        } catch (Exception e) {
            Logger.d("用户信息报错", e.toString());
        }
        return null;
    }

    //轮播图链接解析
    public static ArrayList<TopTu> DNSTopTulist(String json) {
        // msg is read before the status test, so a reply lacking msg falls into the catch and
        // returns null without the toast. Only the data key of each element is kept, placed in
        // url; guan and title are not filled, unlike DNSTopTu.
        Logger.d("轮播图json", json);
        ArrayList<TopTu> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            String RetrunCode = obj.getString("msg");
            if (status != 1) {
                AppUtils2.showToast(RetrunCode);
                return null;
            }

            JSONArray ToplistData = obj.getJSONArray("data"); //data
            for (int i = 0; i < ToplistData.length(); i++) {
                JSONObject Toplist = ToplistData.getJSONObject(i);
                TopTu anInfo1 = new TopTu();
                anInfo1.url = Toplist.getString("data");
                list.add(anInfo1);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("轮播图报错", e.toString());
        }
        return null;
    }

    //获取下载地址
    public static String DNSdownUrl(String json) {
        // Returns the data field as text; getString converts a numeric value to its text form. A
        // non-1 status passes return_code to the toast helper and returns null.
        Logger.d("获取下载链接JSON", json);
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                AppUtils2.showToast(obj.getString("return_code"));
                return null;
            }
            return obj.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析获取下载错误", e.toString());
        }
        return null;
    }

    //解析游戏排行列表
    public static ArrayList<AppInfo> DNSGameList(String json) {
        // Builds the fullest game-list item. The broad catch covers JSONException and the
        // NumberFormatException from parsing discount, so any bad element yields null for the
        // whole list.
        Logger.d("解析游戏排行列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                sp.tag = SPlist.getString("tag");
                sp.game_type_name = SPlist.getString("game_type_name");
                sp.recommendStatus = SPlist.getString("recommend_status");
                sp.first_publish = SPlist.getString("first_publish");
                // discount is read as text and then parsed, so "0.8" becomes 0.8f, while an empty
                // string makes parseFloat throw and drops the list. This parser fills
                // continue_discount from the discount key; the other list parsers that set
                // continue_discount read the continue_discount key.
                sp.continue_discount = Float.parseFloat(SPlist.getString("discount"));
                sp.game_suffix = SPlist.getString("game_suffix");
                sp.new_server_time = SPlist.getString("new_server_time");
                sp.open_suit_law = SPlist.getString("open_suit_law");
                sp.category = SPlist.getString("category");
                sp.game_welfare = SPlist.getString("game_welfare");
                sp.label = SPlist.getString("label");
                // playnum is optional. If it is missing or not a number, getInt throws inside this
                // inner try and PlayNum falls back to 1, instead of the whole list being lost.
                try {
                    Integer anInt = SPlist.getInt("playnum");
                    if (anInt != null)
                        sp.PlayNum = anInt;
                } catch (Exception e) {
                    sp.PlayNum = 1;
                }
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析搜索游戏结果
    public static ArrayList<AppInfo> DNSAllGame(String json) {
        // Unlike the rank-list parsers, playnum and tag_type are required here. The icon address
        // is made by plain concatenation of a fixed host and the path key, with no separator
        // added, so path must already start with whatever the host string lacks.
        Logger.d("解析搜索游戏列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id");
                sp.name = SPlist.getString("game_name");
                sp.game_type_name = SPlist.getString("game_type_name");
                sp.features = SPlist.getString("features"); //features
                sp.size = SPlist.getString("game_size");
                sp.PlayNum = SPlist.getInt("playnum");
                sp.tag = SPlist.getString("tag");
                sp.first_publish = SPlist.getString("first_publish");
                sp.game_type = SPlist.getInt("tag_type");
                sp.game_suffix = SPlist.getString("game_suffix");
                sp.iconurl = "http://cdn.example" + SPlist.getString("path"); //iconurl
                sp.continue_discount = Float.parseFloat(SPlist.getString("continue_discount"));
                sp.category = SPlist.getString("category");
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析预约游戏列表
    public static ArrayList<AppInfo> DNSGameListAppointment(String json) {
        // Besides the rank-list fields, this parser requires is_djj, first_discount and
        // appointment as ints, plus sdk_version. continue_discount goes through Float.valueOf,
        // which unboxes to the same value parseFloat would give. Each game name is logged as it is
        // parsed.
        Logger.d("解析预约游戏", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                Logger.d("打印预约游戏", sp.name);
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                sp.tag = SPlist.getString("tag");
                sp.game_type_name = SPlist.getString("game_type_name");
                sp.recommendStatus = SPlist.getString("recommend_status");
                sp.first_publish = SPlist.getString("first_publish");
                sp.is_djj = SPlist.getInt("is_djj");
                // first_discount is stored as an int, so a value of 0.8 or "0.8" becomes 0 through
                // getInt, while continue_discount keeps its fraction.
                sp.first_discount = SPlist.getInt("first_discount");
                sp.continue_discount = Float.valueOf(SPlist.getString("continue_discount"));
                sp.appointment = SPlist.getInt("appointment");
                sp.game_suffix = SPlist.getString("game_suffix");
                sp.sdk_version = SPlist.getString("sdk_version");
                try {
                    Integer anInt = SPlist.getInt("playnum");
                    if (anInt != null)
                        sp.PlayNum = anInt;
                } catch (Exception e) {
                    sp.PlayNum = 1;
                }
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析首页游戏列表
    public static ArrayList<AppInfo> DNSGameListhome(String json) {
        // Reads the keys of DNSGameListAppointment except appointment and sdk_version, and adds
        // new_server_time, open_suit_law, category, game_welfare and label as in DNSGameList.
        Logger.d("解析游戏排行列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                sp.tag = SPlist.getString("tag");
                sp.game_type_name = SPlist.getString("game_type_name");
                sp.recommendStatus = SPlist.getString("recommend_status");
                sp.first_publish = SPlist.getString("first_publish");
                sp.is_djj = SPlist.getInt("is_djj");
                sp.first_discount = SPlist.getInt("first_discount");
                sp.continue_discount = Float.parseFloat(SPlist.getString("continue_discount"));
                sp.game_suffix = SPlist.getString("game_suffix");
                sp.new_server_time = SPlist.getString("new_server_time");
                sp.open_suit_law = SPlist.getString("open_suit_law");
                sp.category = SPlist.getString("category");
                sp.game_welfare = SPlist.getString("game_welfare");
                sp.label = SPlist.getString("label");
                try {
                    Integer anInt = SPlist.getInt("playnum");
                    if (anInt != null)
                        sp.PlayNum = anInt;
                } catch (Exception e) {
                    sp.PlayNum = 1;
                }
                // Games whose game_size text is exactly "0" are parsed but left out. "0.0" or
                // "0MB" would still be kept, because the test is a plain string comparison.
                if (!sp.size.equals("0")) {
                    list.add(sp);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析精选页面热门游戏
    public static List<AppInfo> DNSHotGameList(String json) {
        // Takes a bare JSON array with no status envelope. The icon comes from path with no host
        // prefix, unlike DNSAllGame. Only JSONException is caught here, so a NumberFormatException
        // from continue_discount reaches the caller instead of becoming null.
        Logger.d("解析精选页面热门游戏", json);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONArray obj = new JSONArray(json);
            for (int i = 0; i < obj.length(); i++) {
                AppInfo appInfo = new AppInfo();
                JSONObject object = obj.getJSONObject(i);
                appInfo.id = object.getInt("id");
                appInfo.name = object.getString("game_name");
                appInfo.iconurl = object.getString("path");
                appInfo.game_type = object.getInt("tag_type");
                appInfo.tag = object.getString("tag");
                appInfo.game_type_name = object.getString("game_type_name");
                appInfo.continue_discount = Float.valueOf(object.getString("continue_discount"));
                appInfo.features = object.getString("features");
                appInfo.first_publish = object.getString("first_publish");
                appInfo.PlayNum = object.getInt("playnum");
                appInfo.size = object.getString("game_size");
                appInfo.game_suffix = object.getString("game_suffix");
                list.add(appInfo);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //解析本周热门推荐
    public static ArrayList<AppInfo> DNSHotThisWeekGameList(String json) {
        // Reads icon rather than path and requires playnum, category, game_welfare and label. As
        // in DNSHotGameList, only JSON errors become null; a non-numeric continue_discount throws
        // out to the caller.
        Logger.d("解析本周热门推荐游戏", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.game_type = SPlist.getInt("tag_type");
                sp.tag = SPlist.getString("tag");
                sp.game_type_name = SPlist.getString("game_type_name");
                sp.continue_discount = Float.valueOf(SPlist.getString("continue_discount"));
                sp.features = SPlist.getString("features");
                sp.first_publish = SPlist.getString("first_publish");
                sp.PlayNum = SPlist.getInt("playnum");
                sp.size = SPlist.getString("game_size");
                sp.game_suffix = SPlist.getString("game_suffix");
                sp.category = SPlist.getString("category");
                sp.game_welfare = SPlist.getString("game_welfare");
                sp.label = SPlist.getString("label");
                list.add(sp);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析精品页面横向游戏
    public static ArrayList<AppInfo> DNSGameList1(String json) {
        // Only name, icon and tag are filled. id and the other AppInfo fields are not set by this
        // parser.
        Logger.d("解析横向精品游戏", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.name = SPlist.getString("game_name");    //name
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.tag = SPlist.getString("tag");
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //解析游戏分类列表
    public static ArrayList<AppInfo> DNSGameFenList(String json) {
        // Reads the same keys in the same way as DNSSearchResult, but the catch is broad, so any
        // runtime error during parsing, not only a JSON error, yields null.
        Logger.d("解析游戏分类列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.size = SPlist.getString("game_size");
                sp.name = SPlist.getString("game_name");    //name
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.discount = SPlist.getString("discount");
                sp.fanli = SPlist.getString("ratio");
                sp.features = SPlist.getString("features");
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏fenlei出错", e.toString());
        }
        return null;
    }


    //解析资讯信息
    public static List<InformationBean> DNSInformation(String json) {
        // create_time passes through CommonUtils.formatDate before storage, so time holds that
        // helper's output rather than the raw server value. cover becomes icon, and description
        // becomes introduce.
        Logger.d("解析资讯", json);
        List<InformationBean> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                Logger.d("资讯返回码", obj.getString("return_code"));
                return null;
            }
            JSONArray informations = obj.getJSONArray("data");
            for (int i = 0; i < informations.length(); i++) {
                JSONObject jsonObject = informations.getJSONObject(i);
                InformationBean bean = new InformationBean();
                bean.id = jsonObject.getInt("id");
                bean.title = jsonObject.getString("title");
                bean.icon = jsonObject.getString("cover");
                bean.time = CommonUtils.formatDate(jsonObject.getString("create_time"));
                bean.url = jsonObject.getString("url");
                bean.introduce = jsonObject.getString("description");
                bean.gamename = jsonObject.getString("game_name");
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析资讯异常", e.toString());
        }
        return null;
    }

    //    解析积分商品详情页面
    public static ShopDetBean DNSshopdet(String json) {
        // Fields map as follows: cover to icon, good_name to name, price to jifen, good_info to
        // xiangqing and number to shuliang, all as text. good_type is the only int and goes into
        // xushi, so a non-numeric good_type ends the parse with null.
        Logger.d("商品详情json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("商品详情返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            ShopDetBean info = new ShopDetBean();
            info.icon = data.getString("cover");
            info.name = data.getString("good_name");
            info.jifen = data.getString("price");
            info.xiangqing = data.getString("good_info");
            info.shuliang = data.getString("number");
            info.xushi = data.getInt("good_type");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析商品详情出错", e.toString());
        }
        return null;
    }

    //获取首页广告页解析
    public static String DNSAdHome(String json) {
        // Returns only data.app_home_start. A non-1 status passes msg to the toast helper. A reply
        // whose status is 1 but whose data lacks that key returns null through the catch.
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                AppUtils2.showToast(obj.getString("msg"));
                return null;
            }
            JSONObject data = obj.getJSONObject("data");
            String url = data.getString("app_home_start");
            return url;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析关于我们出错1", e.toString());
        }
        return null;
    }

    //关于我们http解析
    public static AboutUs DNSAboutUs(String json) {
        // All fourteen keys read below are required. An empty string is accepted, but an absent
        // key makes getString throw and the method return null. publicity_sort is the only int,
        // and force stays a string.
        Logger.d("关于我们json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                AppUtils2.showToast(jsonObject.getString("msg"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            AboutUs info = new AboutUs();
            info.iconUrl = data.getString("about_ico");
            info.appname = data.getString("app_name");
            info.gongzhonghao = data.getString("weixin");
            info.guanwang = data.getString("network");
            info.kefuQQ = data.getString("qq");
            info.wanjiaqun = data.getString("qq_group");
            info.wanjiaqunkey = data.getString("qq_group_key");
            info.version_name = data.getString("version_name");
            info.version_hao = data.getString("version");
            info.versionUrl = data.getString("app_download");
            info.update_msg = data.getString("update_msg");
            info.force = data.getString("force");
            info.welcome_pic = data.getString("app_welcome");
            info.sort = data.getInt("publicity_sort");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析关于我们出错", e.toString());
        }
        return null;
    }

    //首页宣传图解析
    public static PublicityBean DNSPublicity(String json) {
        Logger.d("首页宣传图返回json", json);
        // Unlike most parsers here, this one never returns null. A non-1 status or any error
        // returns the bean created up front. If parsing fails partway, the returned bean keeps the
        // fields set before the failure and leaves the rest at their initial values.
        PublicityBean bean = new PublicityBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                return bean;
            }
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            bean.setTitle(jsonObject1.getString("title"));
            bean.setData(jsonObject1.getString("data"));
            bean.setUrl(jsonObject1.getString("url"));
            bean.setSort(jsonObject1.getString("sort"));
            bean.setGame_id(jsonObject1.getString("game_id"));
            bean.setTag(jsonObject1.getString("tag"));
            bean.setCategory(jsonObject1.getString("category"));
            bean.setType(jsonObject1.getString("type"));
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析注册返回出错", e.toString());
        }
        return bean;
    }

    //注册返回
    public static int DNSRegister(String json) {
        // Returns return_code as an int for every parsed reply, success or not, so callers branch
        // on that code. 0 is returned when parsing or the database write throws.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            // return_code is read before the status test, so a reply without an integer
            // return_code returns 0 even when status is 1, and nothing is stored.
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            if (status == 1) {
                JSONObject data = jsonObject.getJSONObject("data");
                UserInfo info = new UserInfo();
                info.account = data.getString("account");
                info.nickname = data.getString("nickname");
                info.token = data.getString("token");
                info.sex = data.getInt("sex");
                info.h5_token = data.getString("h5_token");
                info.update_token = data.getString("update_token");
                // The user is always stored with id 1. All UserInfo rows are deleted just before
                // the save, so afterwards the table holds only this account. Every data field is
                // read before the delete, so a missing key leaves the old rows in place.
                info.id = 1;
                //删除数据库创建数据
                DbManager db = DbHelper.getDb();
                db.delete(UserInfo.class);
                db.saveOrUpdate(info);
            }
            return ReturnCode;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析注册返回出错", e.toString());
        }
        return 0;
    }

    //绑定平台币记录解析
    public static List<BangbiBean> DNSBBJL(String jsons) {
        // A non-1 status passes return_code to ToastUtil instead of logging it. Each record keeps
        // game_name and bind_balance as text, in name and yue.
        Logger.d("绑定平台币记录json", jsons);
        List<BangbiBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                ToastUtil.showToast(jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                BangbiBean info = new BangbiBean();
                info.name = dat.getString("game_name");
                info.yue = dat.getString("bind_balance");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析绑定记录异常", e.toString());
        }
        return null;
    }

    //积分获取记录解析
    public static List<JiFenBean> DNSJfHq(String jsons) {
        // Each record maps name, create_time and point to name, time and jifen, all as text. The
        // result is null if any element lacks one of them.
        Logger.d("获得积分记录json", jsons);
        List<JiFenBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("获得积分返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                JiFenBean info = new JiFenBean();
                info.name = dat.getString("name");
                info.time = dat.getString("create_time");
                info.jifen = dat.getString("point");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析获得积分记录异常", e.toString());
        }
        return null;
    }

    //积分使用记录解析
    public static List<JiFenBean> DNSJfSy(String jsons) {
        // Records reuse JiFenBean: good_name becomes name and pay_amount becomes jifen, plus
        // number, good_type and an int id. id is the only numeric read, so a non-numeric id fails
        // the whole list.
        Logger.d("使用积分记录json", jsons);
        List<JiFenBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("使用积分返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                JiFenBean info = new JiFenBean();
                info.name = dat.getString("good_name");
                info.time = dat.getString("create_time");
                info.jifen = dat.getString("pay_amount");
                info.shu = dat.getString("number");
                info.type = dat.getString("good_type");
                info.id = dat.getInt("id");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析使用积分记录异常", e.toString());
        }
        return null;
    }


    //我的收藏游戏列表
    public static ArrayList<AppInfo> DNSSC(String jsons) {
        // rating is filled from ratio read as an int, while the search parsers fill it from
        // game_score. A ratio of 0.5 becomes 0.0 through getInt.
        Logger.d("我的收藏列表json", jsons);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("我的收藏返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                AppInfo info = new AppInfo();
                info.id = dat.getInt("id"); //id
                info.name = dat.getString("game_name");    //name
                info.rating = (float) dat.getInt("ratio");    //rating
                info.size = dat.getString("game_size");
                info.iconurl = dat.getString("icon");
                info.features = dat.getString("features");
                info.DownNum = dat.getInt("dow_num");
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏列表出错", e.toString());
        }
        return null;
    }

    //我的评论json解析
    public static List<PinglunBean> DNSMyPinglun(String jsons, TextView textView) {
        // Expects data to be an object holding count and an inner data array. The TextView gets
        // the total before the items are parsed, so it shows the count even if a later element
        // fails and null is returned. Because it touches a view, the call must run on the thread
        // that owns that view.
        Logger.d("我的评论json", jsons);
        List<PinglunBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("我的评论返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            String count = data.getString("count");
            textView.setText("共" + count + "条评论");
            JSONArray data1 = data.getJSONArray("data");
            for (int i = 0; i < data1.length(); i++) {
                JSONObject dat = data1.getJSONObject(i);
                PinglunBean info = new PinglunBean();
                info.name = dat.getString("nickname");
                info.time = dat.getString("create_time");
                info.icon = dat.getString("head_img");
                info.conte = dat.getString("comment");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析我的评论异常", e.toString());
        }
        return null;
    }

    //我的邀请json解析
    public static List<MyYaoqingBean> DNSMyYaoqing(String jsons) {
        // user_account, create_time and award_coin become account, time and qian. A non-1 status
        // passes return_code to ToastUtil and returns null.
        Logger.d("我的邀请json", jsons);
        List<MyYaoqingBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                ToastUtil.showToast(jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data1 = jsonObject.getJSONArray("data");
            for (int i = 0; i < data1.length(); i++) {
                JSONObject dat = data1.getJSONObject(i);
                MyYaoqingBean info = new MyYaoqingBean();
                info.account = dat.getString("user_account");
                info.time = dat.getString("create_time");
                info.qian = dat.getString("award_coin");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析我的邀请异常", e.toString());
        }
        return null;
    }

    //兑换记录解析
    public static List<JiFenBean> DNSDHJL(String jsons) {
        // Takes a bare array with no status check. title goes into jifen, and the single cover_id
        // value is copied into time, name and shu alike.
        Logger.d("积分记录json", jsons);
        List<JiFenBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                JiFenBean info = new JiFenBean();
                info.jifen = data.getString("title");
                info.time = data.getString("cover_id");
                info.name = data.getString("cover_id");
                info.shu = data.getString("cover_id");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析积分记录异常", e.toString());
        }
        return null;
    }

    //收货地址解析
    public static List<AddressBean> DNSAddress(String jsons) {
        // city maps to shiqu and id is read as an int. The first element missing phone, address,
        // name, city or id discards the whole list.
        Logger.d("收货地址json", jsons);
        List<AddressBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("获取收货地址返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                AddressBean info = new AddressBean();
                info.phone = dat.getString("phone");
                info.address = dat.getString("address");
                info.name = dat.getString("name");
                info.shiqu = dat.getString("city");
                info.id = dat.getInt("id");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析收货地址异常", e.toString());
        }
        return null;

    }

    //保存地址返回值
    public static boolean DNSSaveAddress(String json) {
        // Returns true only for status 1. return_code is read first, so a reply without it returns
        // false even when status is 1.
        Logger.d("保存收货地址json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            if (status == 1) {
                return true;
            }
            Logger.d("添加收货地址返回码", ReturnCode);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析收货地址失败", e.toString());
        }
        return false;
    }

    //单个礼包列表解析
    public static List<GiftInfo> DNSGiftList(String jsons) {
        // status, an integer return_code and the data object are all read before status is
        // checked. A failed reply that lacks data or has a non-numeric return_code therefore ends
        // in the catch rather than the log line; both paths return null. Only the ordinary array
        // inside data is used.
        Logger.d("单个礼包列表json", jsons);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            JSONObject data = jsonObject.getJSONObject("data");
            if (status != 1) {
                Logger.d("礼包返回状态值", ReturnCode + "");
                return null;
            }
            JSONArray dat = data.getJSONArray("ordinary");
            for (int i = 0; i < dat.length(); i++) {
                JSONObject dat1 = dat.getJSONObject(i);
                GiftInfo info = new GiftInfo();
                info.gift_id = dat1.getInt("id");
                info.giftbag_name = dat1.getString("giftbag_name");
                info.icon = dat1.getString("icon");
                info.jieshao = dat1.getString("desribe");
                info.num = dat1.getString("novice_num");
                info.start_time = dat1.getString("start_time");
                info.end_time = dat1.getString("end_time");
                info.game_name = dat1.getString("game_name");
                info.digest = dat1.getString("digest");
                info.game_suffix = dat1.getString("game_suffix");
                info.gift_recieve = dat1.getString("recieve");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析单个礼包列表异常", e.toString());
        }
        return null;
    }

    //充值礼包列表
    public static List<GiftInfo> DNSPayGiftList(String jsons) {
        // Envelope handling is the same as in DNSGiftList, but this parser reads the cumulative
        // array and also requires giftbag_type as an int and money as text.
        Logger.d("充值礼包列表json", jsons);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            JSONObject data = jsonObject.getJSONObject("data");
            if (status != 1) {
                Logger.d("礼包返回状态值", ReturnCode + "");
                return null;
            }
            JSONArray dat = data.getJSONArray("cumulative");
            for (int i = 0; i < dat.length(); i++) {
                JSONObject dat1 = dat.getJSONObject(i);
                GiftInfo info = new GiftInfo();
                info.gift_id = dat1.getInt("id");
                info.giftbag_type = dat1.getInt("giftbag_type");
                info.giftbag_name = dat1.getString("giftbag_name");
                info.icon = dat1.getString("icon");
                info.jieshao = dat1.getString("desribe");
                info.num = dat1.getString("novice_num");
                info.game_name = dat1.getString("game_name");
                info.digest = dat1.getString("digest");
                info.game_suffix = dat1.getString("game_suffix");
                info.start_time = dat1.getString("start_time");
                info.end_time = dat1.getString("end_time");
                info.money = dat1.getString("money");
                info.gift_recieve = dat1.getString("recieve");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值礼包列表异常", e.toString());
        }
        return null;
    }

    //礼包详情解析
    public static GiftInfo DNSGiftDetail(String jsons) {
        Logger.d("礼包详情json", jsons);
        // The GiftInfo is created before parsing but is returned only on success; a non-1 status
        // or a missing key returns null.
        GiftInfo info = new GiftInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("礼包返回状态值", "" + jsonObject.getString("return_code"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            // id and giftbag_type are fetched as text and converted with Integer.valueOf, so "12"
            // works but "12.0" throws NumberFormatException. The JSONException catch does not
            // cover that exception, so it reaches the caller.
            info.gift_id = Integer.valueOf(data.getString("id"));
            info.giftbag_type = Integer.valueOf(data.getString("giftbag_type"));
            info.giftbag_name = data.getString("giftbag_name");
            info.gift_recieve = data.getString("recieve");
            info.gift_novice = data.getString("novice");
            info.digest = data.getString("digest");
            info.game_name = data.getString("game_name");
            info.game_suffix = data.getString("game_suffix");
            info.icon = data.getString("icon");
            info.jieshao = data.getString("desribe");
            info.money = data.getString("money");
            info.start_time = data.getString("start_time");
            info.end_time = data.getString("end_time");
            Logger.d("礼包详情返回值", info.toString());
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析礼包详情异常", e.toString());
        }
        return null;
    }

    //h5游戏详情页面 礼包解析
    public static List<GiftInfo> DNSH5GameGift(String jsons) {
        // Takes a bare array whose keys gico, glbname and gname map to icon, giftbag_name and
        // game_name. num is set to an empty string on every item.
        Logger.d("解析H5游戏详情页面礼包", jsons);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++) {
                GiftInfo giftInfo = new GiftInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                giftInfo.icon = jsonObject.getString("gico");
                giftInfo.giftbag_name = jsonObject.getString("glbname");
                giftInfo.game_name = jsonObject.getString("gname");
                giftInfo.num = "";
                list.add(giftInfo);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //fragment 礼包列表
    public static List<GiftInfo> DNSFragmentGiftList(String jsons) {
        // Here the GiftInfo fields hold game-level data: game_id goes into id, game_name into
        // giftbag_name, and giftbag_name into jieshao. Views built on this list must read the
        // fields with that mapping.
        Logger.d("Fragment礼包列表json", jsons);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("礼包列表返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                GiftInfo info = new GiftInfo();
                info.id = dat.getInt("game_id");  //game_id
                info.giftbag_name = dat.getString("game_name");  //game_name
                info.icon = dat.getString("icon");    //icon
                info.num = dat.getString("num");    //num
                info.jieshao = dat.getString("giftbag_name"); //giftbag_name
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析Fragment礼包列表异常", e.toString());
        }
        return null;
    }

    //    代金券记录
    public static List<GiftTicket> DNSGiftTicket(String jsons) {
        // The raw reply is not logged. A non-1 status shows a fixed message through ToastUtil and
        // returns null. full and reduction are ints, so 100 and 10 are kept exactly, while 9.9
        // would be cut to 9 by getInt.
        List<GiftTicket> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                ToastUtil.showToast("暂无代金券");
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                GiftTicket giftTicket = new GiftTicket();
                giftTicket.id = dat.getInt("id");
                giftTicket.gname = dat.getString("gname");
                giftTicket.stime = dat.getString("stime");
                giftTicket.etime = dat.getString("etime");
                giftTicket.full = dat.getInt("full");
                giftTicket.reduction = dat.getInt("reduction");
                giftTicket.game_id = dat.getInt("game_id");
                giftTicket.account = dat.getString("account");
                giftTicket.tag = dat.getString("tag");
                list.add(giftTicket);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析代金券出错", e.toString());
        }
        return null;
    }

    //    代金券列表
    public static List<GiftTicket> DNSUsedGiftTicket(String jsons) {
        // Compared with DNSGiftTicket, this parser also requires djj_id, use, user_introduce and
        // user_method, and does not read tag. A non-1 status returns null with no toast or log.
        Logger.d("代金券", jsons);
        List<GiftTicket> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                GiftTicket giftTicket = new GiftTicket();
                giftTicket.id = dat.getInt("id");
                giftTicket.account = dat.getString("account");
                giftTicket.gname = dat.getString("gname");
                giftTicket.djj_id = dat.getInt("djj_id");
                giftTicket.use = dat.getInt("use");
                giftTicket.stime = dat.getString("stime");
                giftTicket.etime = dat.getString("etime");
                giftTicket.full = dat.getInt("full");
                giftTicket.reduction = dat.getInt("reduction");
                giftTicket.user_introduce = dat.getString("user_introduce");
                giftTicket.user_method = dat.getString("user_method");
                giftTicket.game_id = dat.getInt("game_id");
                giftTicket.use = dat.getInt("use");
                list.add(giftTicket);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析代金券出错", e.toString());
        }
        return null;
    }

    //游戏分类解析
    public static List<GameFenleiBean> DNSfenlei(String jsons) {
        // A non-1 status shows return_code with a prefix through ToastUtil. Each category needs an
        // int id and an int game_num, plus type_name and icon.
        Logger.d("游戏分类json", jsons);
        List<GameFenleiBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                ToastUtil.showToast("后台返回状态" + jsonObject.getString("return_code"));
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                GameFenleiBean info = new GameFenleiBean();
                info.id = dat.getInt("id");   //游戏分类id
                info.num = dat.getInt("game_num");  //游戏总个数
                info.name = dat.getString("type_name");    //游戏分类名称
                info.icon = dat.getString("icon"); //icon图标
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析游戏分类异常", e.toString());
        }
        return null;
    }

    //即将开服列表解析
    public static ArrayList<AppInfo> DNSJiJiang(String json) {
        // id is taken from game_id, and the icon key is iconurl rather than icon. start_time and
        // server_name go into time and kaifu.
        Logger.d("解析即将开服列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                Logger.d("开服返回码", obj.getString("return_code"));
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("game_id"); //id
                sp.name = SPlist.getString("game_name");    //name
                sp.time = SPlist.getString("start_time");    //start_time
                sp.kaifu = SPlist.getString("server_name");    //server_name
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.iconurl = SPlist.getString("iconurl"); //iconurl
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析即将开服出错", e.toString());
        }
        return null;
    }

    //区服信息
    public static ArrayList<StartFuBean> DNSQUfu(String json) {
        // return_code is read before the status check, so a success reply lacking it yields null.
        // Each server keeps id, start_time, server_name and remind as text through the StartFuBean
        // setters.
        Logger.d("解析区服信息列表", json);
        ArrayList<StartFuBean> list = new ArrayList<StartFuBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            String RetrunCode = jsonObject.getString("return_code");
            if (status != 1) {
                Logger.d("游戏详情内区服状态值", RetrunCode);
                return null;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                StartFuBean startFuBean = new StartFuBean();
                JSONObject info = jsonArray.getJSONObject(i);
                startFuBean.setServer_id(info.getString("id"));
                startFuBean.setTime(info.getString("start_time"));
                startFuBean.setQu(info.getString("server_name"));
                startFuBean.setRemind(info.getString("remind"));
                list.add(startFuBean);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析区服信息出错", e.toString());
        }
        return null;
    }

    //解析H5游戏详情页面开服情况
    public static ArrayList<StartFuBean> DNSH5Kaifu(String json) {
        // Takes a bare array of time and server pairs with no status envelope. Only JSON errors
        // are caught, and they return null.
        Logger.d("解析H5游戏详情页面开服情况数据", json);
        ArrayList<StartFuBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                StartFuBean info = new StartFuBean();
                JSONObject obj = jsonArray.getJSONObject(i);
                info.setTime(obj.getString("time"));
                info.setQu(obj.getString("server"));
                // Only times exactly 11 or 19 characters long are kept. A 16-character value or an
                // empty string is skipped with continue, and the loop goes on, so one odd entry
                // does not fail the list.
                if (info.getTime().length() != 11 && info.getTime().length() != 19) {
                    continue;
                }
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //解析游戏评论
    public static ArrayList<PinglunBean> DNSPinglun(String json) {
        // Expects data to be an object with its own data array, like DNSMyPinglun, but no count is
        // read. return_code is read first, so a reply without it yields null even on success.
        Logger.d("游戏评论json", json);
        ArrayList<PinglunBean> list = new ArrayList<PinglunBean>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            String RetrunCode = jsonObject.getString("return_code");
            if (status != 1) {
                Logger.d("游戏评论状态值", RetrunCode);
                return null;
            }
            JSONObject dat = jsonObject.getJSONObject("data");
            JSONArray jsonArray = dat.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                PinglunBean info = new PinglunBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                info.icon = jsonObject1.getString("head_img");
                info.name = jsonObject1.getString("nickname");
                info.conte = jsonObject1.getString("comment");
                info.time = jsonObject1.getString("create_time");
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析游戏评论出错", e.toString());
        }
        return null;
    }

    //解析折扣专区列表
    public static ArrayList<AppInfo> DNSZheKou(String json) {
        // discount stays as text, and the integer game_score is cast to float, so a 4.5 score is
        // stored as 4.0. The broad catch turns any error into null.
        Logger.d("折扣专区游戏列表", json);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();
        try {
            JSONObject obj = new JSONObject(json);
            int status = obj.getInt("status"); //status
            if (status != 1) {
                Logger.d("折扣专区返回码", obj.getString("return_code"));
                return null;
            }
            JSONArray SPlists = obj.getJSONArray("data");
            for (int i = 0; i < SPlists.length(); i++) {
                AppInfo sp = new AppInfo();
                JSONObject SPlist = SPlists.getJSONObject(i);
                sp.id = SPlist.getInt("id");
                sp.name = SPlist.getString("game_name");
                sp.iconurl = SPlist.getString("icon"); //iconurl
                sp.DownNum = SPlist.getInt("dow_num"); //DownNum
                sp.rating = (float) SPlist.getInt("game_score");    //rating
                sp.packname = SPlist.getString("pack_name"); //packname
                sp.size = SPlist.getString("game_size");
                sp.features = SPlist.getString("features");
                sp.discount = SPlist.getString("discount");
                list.add(sp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析折扣游戏出错", e.toString());
        }
        return null;
    }

    //折扣获取解析
    public static Double DNSDiscount(String jsons) {
        // Returns data as a Double on status 1. Any other status shows msg through ToastUtil and
        // returns 10.0, and a parse error, including a missing msg, returns 10.0 as well, so
        // callers always receive a number and never null.
        Logger.d("获取折扣json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                return jsonObject.getDouble("data");
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
            return 10.0;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("获取折扣错误", e.toString());
        }
        return 10.0;
    }

    //获取可代充游戏列表json
    public static List<CodeMessage> DNSGameCanPay(String jsons) {
        // Each game becomes a CodeMessage with game_id as code and the name, passed through
        // AppUtils2.removeAndroidSuffix, as message. return_code is read before the status check,
        // so a reply without it yields null.
        Logger.d("获取可代充游戏列表json", jsons);
        List<CodeMessage> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            if (status != 1) {
                Logger.d("获取代充游戏返回码", ReturnCode);
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject dat = data.getJSONObject(i);
                CodeMessage code = new CodeMessage();
                code.code = dat.getInt("game_id");
                String message = dat.getString("game_name");
                code.message = AppUtils2.removeAndroidSuffix(message);
                list.add(code);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("获取可代充游戏列表json出错", e.toString());
        }
        return null;
    }


    //发表游戏评论json解析
    public static boolean DNSPiNGLUN(String json) {
        // Both outcomes show a toast: a fixed message on status 1 and return_code otherwise.
        // return_code is read first, so a reply without it falls into the catch and returns false
        // with no toast.
        Logger.d("发表游戏评论json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            if (status == 1) {
                ToastUtil.showToast("提交成功等待审核");
                return true;
            }
            ToastUtil.showToast(ReturnCode);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析游戏评论失败", e.toString());
        }
        return false;
    }

    //用户登录返回请求码
    public static int DNSLogin(String json) {
        // Returns return_code for every parsed reply; on status 1 it also replaces the stored
        // user. All data fields are read before the database is touched, so a missing key leaves
        // the old user in place and the method returns 0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            if (status == 1) {
                UserInfo info = new UserInfo();
                JSONObject data = jsonObject.getJSONObject("data");
                info.account = data.getString("account");
                info.nickname = data.getString("nickname");
                info.tou = data.getString("head_img");
                info.balance = data.getString("balance");
                info.token = data.getString("token");
                info.h5_token = data.getString("h5_token");
                info.update_token = data.getString("update_token");
                info.id = 1;
                // Records the current time in whole seconds as text. Integer division drops the
                // milliseconds, so 12345678 ms becomes "12345".
                info.box_login_time = String.valueOf(System.currentTimeMillis() / 1000);
                info.is_bind_wx = data.getBoolean("is_bind_wx");
                //删除数据库创建数据
                DbManager db = DbHelper.getDb();
                db.delete(UserInfo.class);
                db.saveOrUpdate(info);
            }
            return ReturnCode;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析用户登录失败", e.toString());
        }
        return 0;
    }

    /**
     * Returns data as text on status 1 and return_code otherwise, so the caller must tell the two
     * apart by content. An empty string means the reply could not be parsed. return_code is read
     * first, so a success reply lacking it also returns the empty string.
     */
    public static String DNSLoginPhone(String jsons) {
        Logger.d("用户一键登录json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            if (status == 1) {
                return jsonObject.getString("data");
            }
            return ReturnCode;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("解析用户一键登录失败", e.toString());
        }
        return "";
    }

    //忘记密码
    public static String DNSForget(String jsons) {
        // Success becomes the string "1", and failure becomes the server's return_code. A parse
        // error returns a fixed error text, so this method never returns null.
        Logger.d("忘记密码json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            Logger.d("发送验证码json", status + " anInt1:" + ReturnCode);
            if (status == 1) {
                return "1";
            }
            return ReturnCode;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("忘记密码json", jsons);
            return "网络错误";
        }
    }

    //更新用户信息
    public static boolean DNSGengxin(String json) {
        // return_code goes to the toast before the status check, so it is shown on success and
        // failure alike. On status 1 the current user object is updated, then every UserInfo row
        // is deleted and this object is saved with id 1.
        Logger.d("更新用户信息json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            String ReturnCode = jsonObject.getString("return_code");  //返回状态
            ToastUtil.showToast(ReturnCode);
            if (status == 1) {
                // Starting from AppUtils2.getUserInfo keeps the fields this reply does not carry,
                // unlike DNSLogin, which builds a fresh UserInfo.
                UserInfo info = AppUtils2.getUserInfo();
                JSONObject data = jsonObject.getJSONObject("data");
                info.account = data.getString("account");
                info.nickname = data.getString("nickname");
                info.tou = data.getString("head_img");
                info.balance = data.getString("balance");
                info.phone = data.getString("phone");
                info.sex = data.getInt("sex");
                info.id = 1;
                //删除数据库创建数据
                DbManager db = DbHelper.getDb();
                db.delete(UserInfo.class);
                db.saveOrUpdate(info);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("更新用户信息json", json);
        }
        return false;
    }

    //游戏详情界面解析
    public static AppInfo DNSGameDel(String jsons) {
        // screenshot must be an array of strings, each appended to info.jietu. game_score and
        // continue_discount arrive as text and go through Float.valueOf, whose
        // NumberFormatException is not caught here and so reaches the caller.
        Logger.d("游戏详情页面json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            AppInfo info = new AppInfo();
            info.name = data.getString("game_name");
            info.iconurl = data.getString("icon");
            info.DownNum = data.getInt("dow_num");
            info.id = data.getInt("id");
            info.Collection = data.getInt("is_collect");
            info.size = data.getString("game_size");
            info.introduce = data.getString("introduction");
            info.features = data.getString("features");
            info.fanli = data.getString("ratio");
            info.discount = data.getString("discount");
            info.rating = Float.valueOf(data.getString("game_score")); //game_score
            info.game_type_name = data.getString("game_type_name");
            info.continue_discount = Float.valueOf(data.getString("continue_discount"));
            info.game_suffix = data.getString("game_suffix");
            info.game_welfare = data.getString("game_welfare");
            JSONArray jietu = data.getJSONArray("screenshot");
            for (int i = 0; i < jietu.length(); i++) {
                String url = jietu.getString(i);
                info.jietu.add(url);
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析游戏详情页面异常", e.toString());
        }
        return null;
    }

    //H5游戏详情解析
    public static AppInfo DNSHGameDel(String jsons) {
        // Differs from DNSGameDel only in requiring playnum and in not reading game_suffix or
        // game_welfare.
        Logger.d("游戏详情页面json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            AppInfo info = new AppInfo();
            info.name = data.getString("game_name");
            info.iconurl = data.getString("icon");
            info.DownNum = data.getInt("dow_num");
            info.PlayNum = data.getInt("playnum");
            info.id = data.getInt("id");
            info.Collection = data.getInt("is_collect");
            info.size = data.getString("game_size");
            info.introduce = data.getString("introduction");
            info.features = data.getString("features");
            info.fanli = data.getString("ratio");
            info.discount = data.getString("discount");
            info.rating = Float.valueOf(data.getString("game_score")); //game_score
            info.game_type_name = data.getString("game_type_name");
            info.continue_discount = Float.valueOf(data.getString("continue_discount"));
            JSONArray jietu = data.getJSONArray("screenshot");
            for (int i = 0; i < jietu.length(); i++) {
                String url = jietu.getString(i);
                info.jietu.add(url);
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析游戏详情页面异常", e.toString());
        }
        return null;
    }

    //修改密码json解析
    public static boolean DNSChagePass(String json) {
        // Status 1 shows a fixed message through ToastUtil and returns true. Any other status
        // shows return_code. A parse error returns false without any toast.
        Logger.d("修改密码json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                ToastUtil.showToast("修改成功");
                return true;
            }
            ToastUtil.showToast(jsonObject.getString("return_code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //是否收藏json解析
    public static boolean DNSShou(String json) {
        // Returns true for status 1 with no toast, so the result reflects only the reply's status
        // and reads no other field. Other statuses show return_code and return false.
        Logger.d("是否收藏json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                return true;
            }
            ToastUtil.showToast(jsonObject.getString("return_code"));
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("是否收藏出错", e.toString());
        }
        return false;
    }

    //领取激活码
    public static String DNSLingQu(String jsons) {
        // On success returns data as text. Any other status shows return_code through ToastUtil
        // and returns null, and so does a parse error.
        Logger.d("领取激活码json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                return jsonObject.getString("data");
            }
            ToastUtil.showToast(jsonObject.getString("return_code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //是否已领取该礼包
    public static boolean DNSIsReceived(String json) {
        // Status 1 only means the request worked; the answer itself is return_code read as a
        // boolean. The strings "true" and "false" are accepted, but 1 or 0 throws, and the method
        // returns false.
        Logger.d("是否已领取该礼包", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                return jsonObject.getBoolean("return_code");
            }
            Logger.d("网络请求失败", "请重试");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //保存身份证号真实姓名json返回
    public static boolean DNSYanZheng(String json) {
        // On status 1 the stored user gets age_status 2 and the idcard and real_name values, read
        // from the top level of the reply rather than from data, and is saved. Otherwise the data
        // field is shown through ToastUtil. Any error is logged through Logger.log and yields
        // false.
        Logger.d("验证身份证号真实姓名json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                ToastUtil.showToast("提交成功");
                UserInfo info = AppUtils2.getUserInfo();
                info.age_status = 2;
                info.idcard = jsonObject.getString("idcard");
                info.real_name = jsonObject.getString("real_name");
                DbHelper.getDb().saveOrUpdate(info);
                return true;
            }
            ToastUtil.showToast(jsonObject.getString("data"));
        } catch (Exception e) {
            Logger.log("验证身份证号真实姓名失败", e.toString());
        }
        return false;

    }

    //礼包记录json解析
    public static List<GiftInfo> DNSGiftJL(String jsons) {
        // return_code must be an integer even on success, or the method returns null. gift_name
        // maps to giftbag_name, novice to jihuoma, and gift_id to an int gift_id.
        Logger.d("礼包记录json", jsons);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            if (status != 1) {
                Logger.d("礼包记录状态值", ReturnCode + "");
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject data1 = data.getJSONObject(i);
                GiftInfo info = new GiftInfo();
                info.giftbag_name = data1.getString("gift_name");  //礼包名称
                info.game_name = data1.getString("game_name");   //游戏名称
                info.icon = data1.getString("icon");   //游戏图标
                info.start_time = data1.getString("start_time");   //礼包开始
                info.end_time = data1.getString("end_time");    //礼包结束
                info.jihuoma = data1.getString("novice");    //激活码
                info.gift_id = data1.getInt("gift_id");    //礼包id
                // org.json's getString turns a JSON null into the text "null", so records whose
                // start_time is null are filtered out by comparing against that text. They are
                // parsed but not added.
                if (!info.start_time.equals("null")) {
                    list.add(info);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析礼包记录异常", e.toString());
        }
        return null;
    }

    //商品列表解析
    public static List<ShopBean> DNSShopList(String jsons) {
        // As in DNSGiftJL, return_code must be an int before status is checked. Each good keeps
        // id, good_name, cover and price, with price as text.
        Logger.d("商品列表json", jsons);
        List<ShopBean> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            int ReturnCode = jsonObject.getInt("return_code");  //返回状态
            if (status != 1) {
                Logger.d("商品列表状态值", ReturnCode + "");
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject data1 = data.getJSONObject(i);
                ShopBean info = new ShopBean();
                info.id = data1.getInt("id");
                info.name = data1.getString("good_name");
                info.icon = data1.getString("cover");
                info.price = data1.getString("price");
                list.add(info);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析商品列表异常", e.toString());
        }
        return null;
    }


    /**
     * Parses a single address object from data with the same key mapping as DNSAddress: city goes
     * into shiqu and id is read as an int.
     */
    public static AddressBean DNSDefAddress(String jsons) {
        Logger.d("默认收货地址json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("默认收货地址返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            AddressBean info = new AddressBean();
            info.phone = data.getString("phone");
            info.address = data.getString("address");
            info.name = data.getString("name");
            info.shiqu = data.getString("city");
            info.id = data.getInt("id");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析收货地址异常", e.toString());
        }
        return null;
    }

    //购买商品解析
    public static boolean DNSBuyshop(String json) {
        // Status 1 returns true silently. Any other status shows return_code through ToastUtil,
        // and a parse error only logs the raw reply; both return false.
        Logger.d("购买商品json", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                return true;
            }
            ToastUtil.showToast(jsonObject.getString("return_code"));
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析购买商品异常", json);
        }
        return false;
    }

    //分享信息解析
    public static ShareInfo DNSShare(String jsons) {
        // icon becomes logoUrl, content becomes text, and url becomes shareUrl. A non-1 status
        // logs return_code and returns null.
        Logger.d("获取分享json", jsons);
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                Logger.d("获取分享信息返回码", jsonObject.getString("return_code"));
                return null;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            ShareInfo info = new ShareInfo();
            info.title = data.getString("title");
            info.logoUrl = data.getString("icon");
            info.text = data.getString("content");
            info.shareUrl = data.getString("url");
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //小号管理解析
    public static List<XiaohaoBean> DNSAccount(String jsons) {
        // Takes a bare array with no status envelope. The key e.uid is looked up literally, dot
        // included, because org.json has no path syntax. game_id, server_id and role_level use
        // optInt with 0 as the fallback, so they may be missing or non-numeric, but every
        // getString key is required.
        List<XiaohaoBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                XiaohaoBean bean = new XiaohaoBean();
                bean.xiaohao_account = jsonObject.getString("e.uid");  //小号
                bean.main_account = jsonObject.getString("depend_account");  //主账号
                bean.gamename = jsonObject.getString("game_name");  //游戏名字
                bean.gameid = jsonObject.optInt("game_id", 0);
                bean.serverid = jsonObject.optInt("server_id", 0);
                bean.rolename = jsonObject.getString("role_name");
                bean.servername = jsonObject.getString("server_name");
                bean.rolelevel = jsonObject.optInt("role_level", 0);
                bean.icon = jsonObject.getString("path");
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses Gson instead of org.json: the reply is mapped onto ServerBean, and each entry becomes a
     * two-element list of server_name then server_id, so callers read index 0 for the name and 1
     * for the id. The catch covers any exception, including malformed JSON or a null data list,
     * and returns null.
     */
    public static List<List<String>> DNSServer(String jsons) {
        List<List<String>> list = new ArrayList<>();
        try {
            ServerBean serverBean = new Gson().fromJson(jsons, ServerBean.class);
            List<ServerBean.DataBean> dataBeans = serverBean.getData();
            for (ServerBean.DataBean bean : dataBeans) {
                List<String> list1 = new ArrayList<>();
                String name = bean.getServer_name();
                String server_id = bean.getServer_id();
                list1.add(name);
                list1.add(server_id);
                list.add(list1);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A reply that is not a JSON array returns null instead of the empty list; that is the only
     * way the two outcomes differ.
     */
    public static List<DealBean> DNSSellAccount(String jsons) {
        List<DealBean> list = new ArrayList<>();
        try {
            //只校验是否为JSON数组，返回空列表
            new JSONArray(jsons);
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //小号账号列表解析
    public static List<String> DNSXiaohaoList(String jsons) {
        // Takes a bare array; each element must carry account. Accounts are returned in array
        // order, with duplicates kept.
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String account = jsonObject.getString("account");
                list.add(account);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值游戏列表出错", e.toString());
        }
        return null;
    }

    //创建小号返回值code
    public static String DNSCreateXiaohao(String json) {
        // Returns code as text. msg is read as well, so a reply missing msg returns null even when
        // code is present.
        Logger.d("创建小号返回的数据", json);
        try {
            JSONObject obj = new JSONObject(json);
            String code = obj.getString("code");
            String msg = obj.getString("msg");
            Logger.d("解析完code的值", code);
            return code;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //开服信息解析
    public static List<Kaifu> DNSKaifu(String json) {
        // Takes a bare array of servers. iconurl goes into gico and server_name into qufu.
        // game_id, tag and category are not read, unlike in DNSClientKaifu.
        Logger.d("解析H5开服列表", json);
        List<Kaifu> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Kaifu kaifu = new Kaifu();
                kaifu.gname = obj.getString("game_name");
                kaifu.qufu = obj.getString("server_name");
                kaifu.time = obj.getString("start_time");
                kaifu.gico = obj.getString("iconurl");
                kaifu.game_suffix = obj.getString("game_suffix");
                list.add(kaifu);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析开服表列表异常", e.toString());
        }
        return null;
    }

    //手游开服列表解析
    public static List<Kaifu> DNSClientKaifu(String json) {
        // A non-1 status returns an empty list rather than null, so null signals only a parse
        // error.
        Logger.d("解析手游开服列表", json);
        List<Kaifu> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("status") == 1) {
                JSONArray jsonArray = obj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Kaifu kaifu = new Kaifu();
                    kaifu.game_id = object.getInt("game_id");
                    kaifu.gname = object.getString("game_name");
                    kaifu.qufu = object.getString("server_name");
                    kaifu.time = object.getString("start_time");
                    kaifu.gico = object.getString("iconurl");
                    kaifu.tag = object.getString("tag");
                    kaifu.game_suffix = object.getString("game_suffix");
                    kaifu.category = object.getString("category");
                    list.add(kaifu);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析开服表列表异常", e.toString());
        }
        return null;
    }


    //    获取开服数据
    public static LinkedHashMap<String, List<KaifuBean>> DNSOpenService(String json) {
        // Groups servers by the keys of the data object, with no status check. Each key names a
        // group whose value must be an array. Groups are kept in the order keys() yields them,
        // because LinkedHashMap preserves insertion order. Any error discards all groups and
        // returns null.
        Logger.d("解析开服模块中的开服信息", json);
        LinkedHashMap<String, List<KaifuBean>> items = null;
        try {
            JSONObject object = new JSONObject(json);
            JSONObject objectData = object.getJSONObject("data");
            Iterator<String> iteratorKey = objectData.keys();
            // Two iterators walk the same key set in the same order. iteratorValue supplies the
            // key used to fetch each array. iteratorKey advances once per loop, after the array is
            // built, and supplies the same name as the map key, so each group is stored under its
            // own key.
            Iterator<String> iteratorValue = objectData.keys();
            items = new LinkedHashMap<>();
            while (iteratorKey.hasNext()) {
                String value = iteratorValue.next();
                JSONArray array = objectData.getJSONArray(value);
                int len = array.length();
                Logger.log(TAG, "ONSUCCESS: " + len);
                List<KaifuBean> list = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    KaifuBean kaifu = new KaifuBean();
                    JSONObject object1 = array.getJSONObject(i);
                    kaifu.setGame_name(object1.getString("game_name"));
                    kaifu.setGame_type_name(object1.getString("game_type_name"));
                    kaifu.setServer_name(object1.getString("server_name"));
                    kaifu.setIcon(object1.getString("icon"));  //icon
                    kaifu.setTag(object1.getString("tag"));  //tag
                    kaifu.setGame_id(object1.getString("game_id"));  //game_id
                    kaifu.setCategory(object1.getString("category"));  //category
                    list.add(kaifu);
                }
                String key = iteratorKey.next();
                items.put(key, list);
            }
            return items;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析开服模块中的开服信息", String.valueOf(e));
        }
        return null;
    }

    //解析代金券游戏列表
    public static List<AppInfo> DNSDjjGame(String json) {
        // Keeps only elements whose game_name contains 安卓版. The others are skipped, but their
        // game_name must still be present, or the whole parse fails with null. The icon comes from
        // path.
        Logger.d("解析代金券游戏列表", json);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                AppInfo info = new AppInfo();
                if (object.getString("game_name").contains("安卓版")){
                    info.id = object.getInt("id");
                    info.name = object.getString("game_name");
                    info.iconurl = object.getString("path");
                    info.features = object.getString("features");
                    list.add(info);
                }

            }
            Logger.log(TAG, "DNSDjjGame: "+list );
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析代金券列表错误", String.valueOf(e));
        }
        return null;
    }

    //h5游戏名称（去掉括号后缀）
    public static List<String> DNSH5Gamename(String jsons) {
        // Cuts each name at its first ASCII parenthesis, so Game(Test) becomes Game, and a name
        // with no ( is kept whole. A full-width parenthesis is not matched.
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String game_name = jsonObject.getString("game_name");
                if (game_name.contains("(")) {
                    game_name = game_name.substring(0, game_name.indexOf("("));
                }
                list.add(game_name);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值h5游戏列表出错", e.toString());
        }
        return null;
    }

    //充值安卓游戏列表
    public static List<String> DNSAndroidGameName(String jsons) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            if (jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String game_name = object.getString("game_name");
                    list.add(game_name);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值安卓游戏列表出错", e.toString());
        }
        return null;
    }


    //充值h5游戏
    public static HashMap<String, String> DNSH5Map(String jsons) {
        // Maps each name, cut at its first ( as in DNSH5Gamename, to its tag. Two games that cut
        // to the same name keep only the later tag, because HashMap.put overwrites.
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(jsons);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String game_name = jsonObject.getString("game_name");
                String tag = jsonObject.getString("tag");
                if (game_name.contains("(")) {
                    game_name = game_name.substring(0, game_name.indexOf("("));
                }

                hashMap.put(game_name, tag);
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值h5游戏列表出错", e.toString());
        }
        return null;
    }

    //充值安卓游戏
    public static HashMap<String, String> DNSAndroidMap(String jsons) {
        // Maps game_name to its id as text. A non-1 status returns an empty map, duplicate names
        // keep the last id, and HashMap gives no iteration order.
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsons);
            if (jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String game_name = object.getString("game_name");
                    String id = object.getString("id");
                    hashMap.put(game_name, id);
                }
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.d("解析充值android游戏列表出错", e.toString());
        }
        return null;
    }

    //活动公告列表解析
    public static List<ActivityBean> DNSActivity(String jsons) {
        // A non-1 status gives an empty list. Each notice needs title, create_time, url and an int
        // id, or the result is null.
        Logger.d("解析活动公告列表", jsons);
        List<ActivityBean> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsons);
            if (object.getInt("status") == 1) {
                JSONArray jsArr = object.getJSONArray("data");
                for (int i = 0; i < jsArr.length(); i++) {
                    ActivityBean bean = new ActivityBean();
                    JSONObject data = jsArr.getJSONObject(i);
                    bean.title = data.getString("title");
                    bean.create_time = data.getString("create_time");
                    bean.url = data.getString("url");
                    bean.id = data.getInt("id");
                    list.add(bean);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //账号最近充值游戏解析
    public static String DNSHistoryGame(String jsons) {
        // There are three outcomes: the gname of data on status 1, an empty string for any other
        // status, and null when the reply cannot be parsed or lacks gname.
        Logger.d("解析账号最近充值游戏", jsons);
        try {
            JSONObject object = new JSONObject(jsons);
            //status为1则有数据
            if (object.getInt("status") == 1) {
                JSONObject game = object.getJSONObject("data");
                String gname = game.getString("gname");
                return gname;
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //游戏分类解析
    public static List<AppInfo> DNSGameType(String jsons) {
        // Requires down_url, which is stored in url, along with the home-list keys. A non-1 status
        // returns an empty list.
        Logger.d("解析游戏分类列表", jsons);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsons);
            if (object.getInt("status") == 1) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    AppInfo info = new AppInfo();
                    info.first_publish = obj.getString("first_publish");  //first_publish
                    info.recommendStatus = obj.getString("recommend_status");//recommend_status
                    info.game_type_name = obj.getString("game_type_name");
                    info.id = obj.getInt("id");
                    info.name = obj.getString("game_name");
                    info.iconurl = obj.getString("icon");
                    info.tag = obj.getString("tag");
                    info.size = obj.getString("game_size");
                    info.features = obj.getString("features");
                    info.url = obj.getString("down_url");
                    info.PlayNum = obj.getInt("playnum");
                    info.game_suffix = obj.getString("game_suffix");
                    info.open_suit_law = obj.getString("open_suit_law");
                    info.new_server_time = obj.getString("new_server_time");
                    info.continue_discount = Float.parseFloat(obj.getString("continue_discount"));
                    info.category = obj.getString("category");
                    info.game_welfare = obj.getString("game_welfare");
                    info.label = obj.getString("label");
                    // Items whose game_name contains the literal in this test are parsed but not
                    // added, so all their keys must still be present.
                    if (!info.name.contains("苹果版")) {
                        list.add(info);
                    }
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //评论json解析
    public static List<CommentInfo> DNSComment(String jsons) {
        // count from the data object is copied into comment_num of every item, so each CommentInfo
        // carries the total; with an empty array the count is not kept anywhere. A non-1 status
        // gives an empty list.
        List<CommentInfo> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(jsons);
            if (obj.getInt("status") == 1) {
                JSONObject object = obj.getJSONObject("data");
                int count = object.getInt("count");
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    CommentInfo info = new CommentInfo();
                    JSONObject object1 = jsonArray.getJSONObject(i);
                    info.icon_url = object1.getString("head_img");  //head_img
                    info.account = object1.getString("account");
                    info.create_time = object1.getString("create_time");  //create_time
                    info.comment = object1.getString("comment");
                    info.nickname = object1.getString("nickname");
                    info.reply_message = object1.getString("reply_message");
                    info.comment_num = count;
                    list.add(info);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //微信用户信息授权
    public static HashMap<String, String> DNSWeChatUserInfo(String jsons) {
        // On status 1 the map holds exactly the keys openid, unionid and nickname. Otherwise a
        // fixed message goes through ToastUtil, and an empty map is returned. null is returned
        // only on a parse error, including a missing one of the three keys.
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject obj = new JSONObject(jsons);
            if (obj.getInt("status") == 1) {
                JSONObject object = obj.getJSONObject("data");
                //区分账号的id
                String openid = object.getString("openid");
                //第三方账号的统一id
                String unionid = object.getString("unionid");
                //微信昵称
                String nickname = object.getString("nickname");
                map.put("openid", openid);
                map.put("unionid", unionid);
                map.put("nickname", nickname);
            } else {
                ToastUtil.showToast("微信用户信息授权失败，请重新操作！");
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DNSDis(String jsons) {
        return "";
    }

    public static <E> ArrayList<E> DNS(String jsons) {
        return null;
    }
}
