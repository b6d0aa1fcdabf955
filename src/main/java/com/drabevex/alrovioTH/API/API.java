/*
 * Builds the request URLs the app fetches. These are portal API calls for the home screen,
 * highlights, section lists and content details, plus fixed addresses for ads, the store page and
 * per-league sport pages. Portal URLs start from mainUrl, add a PHP script and a query of method
 * plus paging or id parameters, then pass through replace before being returned. The springboard
 * URL and the fixed addresses are returned as written. The methods share no state beyond mainUrl,
 * so they can be called in any order.
 */
package com.drabevex.alrovioTH.API;

import android.content.Context;

import com.drabevex.alrovioTH.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class API {

    /**
     * Base prefix for every portal call; each builder appends a script name such as home.php
     * directly after it, so it must keep its trailing slash.
     */
    String mainUrl = "http://www.portal.example/portal_app/api/";

    // URL-encodes the whole string, then restores the URL separators
    private String replace(String data) {

        // Only the five characters restored below come back unescaped. A space becomes '+', '%'
        // becomes %25, and non-ASCII text becomes UTF-8 percent codes, while letters, digits, '.',
        // '-' and '_' pass through. For example mainUrl + "clip.php?method=getDetail&content_id=12
        // 3" comes back with only the space changed, to '+'.
        try {
            data = URLEncoder.encode(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data.replaceAll("%3D", "=").replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%26", "&");

    }


    public String getAppReviews() {
        String url = "https://play.google.com/store/apps/details?id=com.drabevex.GinAndGo";


        return url;
    }

    public String getAds() {
        String url = "http://ads2.portal.example/ads2/20150109_122221.html";


        return url;
    }

    public String getHighlight() {
        StringBuilder br = new StringBuilder();

        br.append(mainUrl);
        // Always asks for the first page of five highlights, and sends no ver parameter, unlike
        // getHome and getSection.
        br.append("home.php?method=getHighlight&offset=0&limit=5");

        String url = replace(br.toString());


        return url;
    }


    public String getHome(Context context) {
        StringBuilder br = new StringBuilder();
        br.append(mainUrl);
        br.append("home.php?method=getHome");
        // The ver value is read from the app_version string resource, so it changes only when that
        // resource does.
        br.append("&ver=").append(context.getResources().getString(R.string.app_version));

        String url = replace(br.toString());


        return url;

    }

    public String getSection(Context context) {
        StringBuilder br = new StringBuilder();
        br.append(mainUrl);
        br.append("home.php?method=getSection");
        br.append("&ver=").append(context.getResources().getString(R.string.app_version));

        String url = replace(br.toString());


        return url;

    }

    public String getListContent(String loadMore, String cate, int offset, String subCate) {
        StringBuilder br = new StringBuilder();
        // A non-null loadMore is used whole as the base and cate is then ignored; otherwise cate
        // must be non-null and names both script and method. For example cate "Sport", offset 40,
        // subCate "5" gives mainUrl +
        // "sport.php?method=getListSport&limit=20&offset=40&category=5".
        if (loadMore != null) {
            br.append(loadMore);
        } else {
            br.append(mainUrl);
            br.append(cate.toLowerCase() + ".php?method=getList" + cate);
        }
        br.append("&limit=20");
        br.append("&offset=" + offset);
        // A null subCate is appended as the text null, since string concatenation converts it.
        br.append("&category=" + subCate);


        String url = replace(br.toString());

        return url;

    }

    public String getApiSpringBoard(Context context) {
        StringBuilder br = new StringBuilder();
        br.append("http://widget3.portal.example/portals/services/rest/?method=springboard");
        br.append("&appname=").append(context.getResources().getString(R.string.app_nameSpringBoard));
        br.append("&appversion=").append(context.getResources().getString(R.string.app_version));
        br.append("&app_id=").append(context.getResources().getString(R.string.app_id));
        br.append("&device=").append(context.getResources().getString(R.string.device));
        br.append("&format=").append("json");
        br.append("&config_ver=").append(context.getResources().getString(R.string.app_version));
        // Returned without replace, so the resource values enter the query exactly as stored;
        // config_ver repeats app_version.
        return br.toString();
    }

    public String getContentDetail(String cate, String contentid) {
        // cate is used as given for the script name, without the lowercasing that getListContent
        // applies.
        String url = mainUrl + cate + ".php" + "?method=getDetail" +
                "&content_id=" + contentid;


        return replace(url);
    }

    public String getTravelList(int offset, String subCate) {
        // Same URL as getListContent with cate "Travel" and no loadMore; the sport, TV and clip
        // list builders below follow the same pattern with "Sport", "TV" and "Clip".
        String url = mainUrl + "travel.php?method=getListTravel&limit=20" +
                "&offset=" + offset +
                "&category=" + subCate;

        return replace(url);
    }

    public String getTravelDetail(String contentid) {
        String url = mainUrl + "travel.php?method=getDetail" +
                "&content_id=" + contentid;

        return replace(url);
    }

    public String getSportList(int offset, String subCate) {
        String url = mainUrl + "sport.php?method=getListSport&limit=20" +
                "&offset=" + offset +
                "&category=" + subCate;

        return replace(url);
    }

    public String getSportDetail(String contentid) {
        String url = mainUrl + "sport.php?method=getDetail" +
                "&content_id=" + contentid;

        return replace(url);
    }

    public String getTVList(int offset, String subCate) {
        String url = mainUrl + "tv.php?method=getListTV&limit=20" +
                "&offset=" + offset +
                "&category=" + subCate;

        return replace(url);
    }

    public String getTVDetail(String contentid) {
        String url = mainUrl + "tv.php?method=getDetail" +
                "&content_id=" + contentid;

        return replace(url);
    }

    public String getTVArchive(String contentId, String parentId) {

        // Calls the same getDetail method of tv.php and adds parent_id, so the request differs
        // from getTVDetail only by that parameter.
        String url = mainUrl + "tv.php?method=getDetail" +
                "&content_id=" + contentId +
                "&parent_id=" + parentId;

        return replace(url);
    }

    public String getClipList(int offset, String subCate) {
        String url = mainUrl + "clip.php?method=getListClip&limit=20" +
                "&offset=" + offset +
                "&category=" + subCate;

        return replace(url);
    }

    public String getClipDetail(String contentid) {
        String url = mainUrl + "clip.php?method=getDetail" +
                "&content_id=" + contentid;

        return replace(url);
    }

    /**
     * This and the fixed league URLs below are returned as written, without replace.
     */
    public String getSportResult() {
        String url = "http://sport.portal.example/score/score_loadmore/premierleague?app_name=hsport";
        return url;
    }

    public String getSportProgram() {
        String url = "http://sport.portal.example/program/premierleague?app_name=hsport";
        return url;
    }

    public String getReviewUrl() {
        // Equal to what getTravelDetail("3225764") returns, since replace leaves every character
        // of this URL unchanged.
        String url = "http://www.portal.example/portal_app/api/travel.php?method=getDetail&content_id=3225764";
        return url;
    }


////////////////////////////////  SPORT ////////////////////////////////

    public String getApiPremierleagueTimeTable() {
        // Same URL as getSportResult.
        String url = "http://sport.portal.example/score/score_loadmore/premierleague?app_name=hsport";
        return url;
    }

    public String getApiCalcioTimeTable() {
        String url = "http://sport.portal.example/score/score_loadmore/calcio?app_name=hsport";
        return url;
    }

    public String getApiBundesligaTimeTable() {
        String url = "http://sport.portal.example/score/score_loadmore/bundesliga?app_name=hsport";
        return url;
    }

    public String getApiLaligaTimeTable() {
        String url = "http://sport.portal.example/score/score_loadmore/laliga?app_name=hsport";
        return url;
    }

    public String getApiThaileagueTimeTable() {
        String url = "http://sport.portal.example/score/score_loadmore/thaileague?app_name=hsport";
        return url;
    }


    /**
     * The getApiScore methods point at the program path, while the TimeTable methods above point
     * at score_loadmore; the leagues differ only in the last path segment.
     */
    public String getApiScorePremierleague() {
        String url = "http://sport.portal.example/program/premierleague?app_name=hsport";
        return url;
    }

    public String getApiScoreCalcio() {
        String url = "http://sport.portal.example/program/calcio?app_name=hsport";
        return url;
    }

    public String getApiScoreBundesliga() {
        String url = "http://sport.portal.example/program/bundesliga?app_name=hsport";
        return url;
    }

    public String getApiScoreLaliga() {
        String url = "http://sport.portal.example/program/laliga?app_name=hsport";
        return url;
    }

    public String getApiScoreThaileague() {
        String url = "http://sport.portal.example/program/thaileague?app_name=hsport";
        return url;
    }


}
