/*
 * Checks the URL strings built by the API class against the exact forms the screens request: list
 * URLs with limit, offset and category, detail URLs with their ids, and fixed URLs returned
 * unchanged. Each assertion compares a whole string, so any change in parameter order or encoding
 * fails it.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;

import com.drabevex.alrovioTH.API.API;

import org.junit.Test;

/** Portal URLs: the shapes the comments give and the encoding of replace(). */
public class ApiTest {

    /**
     * Base that every portal script URL in the expectations starts with.
     */
    static final String MAIN = "http://www.portal.example/portal_app/api/";
    final API api = new API();

    @Test
    public void listUrlsEncodeValuesButKeepTheSeparators() {
        // With a null base URL, the script name comes from the lowercased type ("Travel" gives
        // travel.php with method getListTravel). The category is form-encoded: the space becomes
        // "+" and "%" becomes "%25". Limit is always 20.
        assertEquals(MAIN + "travel.php?method=getListTravel&limit=20&offset=40&category=Thai+food%25",
                api.getListContent(null, "Travel", 40, "Thai food%"));
        // With a base URL given, it is used as it stands and the type argument is ignored. A null
        // category is written as the text "null".
        assertEquals(MAIN + "news.php?method=getListNews&limit=20&offset=20&category=null",
                api.getListContent(MAIN + "news.php?method=getListNews", "ignored", 20, null));
        // The sport list puts the category in unencoded, so "a&b=c" stays as it is in the URL.
        assertEquals(MAIN + "sport.php?method=getListSport&limit=20&offset=0&category=a&b=c",
                api.getSportList(0, "a&b=c"));
        assertEquals(MAIN + "clip.php?method=getListClip&limit=20&offset=20&category=2", api.getClipList(20, "2"));
    }

    @Test
    public void detailUrlsNameTheirScript() {
        // Unlike the list URL, the detail script keeps the type's case ("Travel.php").
        assertEquals(MAIN + "Travel.php?method=getDetail&content_id=7", api.getContentDetail("Travel", "7"));
        // content_id comes before parent_id, in the order of the arguments.
        assertEquals(MAIN + "tv.php?method=getDetail&content_id=40011&parent_id=4001",
                api.getTVArchive("40011", "4001"));
        assertEquals(MAIN + "clip.php?method=getDetail&content_id=5", api.getClipDetail("5"));
        assertEquals(MAIN + "home.php?method=getHighlight&offset=0&limit=5", api.getHighlight());
    }

    @Test
    public void fixedUrlsAreReturnedAsTheyStand() {
        // The premier league timetable URL is the same string as getSportResult, and its score URL
        // is the same as getSportProgram.
        assertEquals(api.getSportResult(), api.getApiPremierleagueTimeTable());
        assertEquals(api.getSportProgram(), api.getApiScorePremierleague());
        assertEquals("http://sport.portal.example/score/score_loadmore/calcio?app_name=hsport",
                api.getApiCalcioTimeTable());
        assertEquals(MAIN + "travel.php?method=getDetail&content_id=3225764", api.getReviewUrl());
    }
}
