/*
 * Feeds hand-written JSON to each parser and checks the branches: a status code other than 200, a
 * null input, items and menus that are left out, and keys that are missing. The JSON is written
 * with single quotes, and the json helper turns them into double quotes. No Android runtime is
 * used, so this class does not extend PortalTest. The last test shows that SpringBoardParser
 * stores its result in the SpringBoard singleton.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Datas.ListEntry;
import com.drabevex.alrovioTH.Datas.SBEntry;
import com.drabevex.alrovioTH.Parsers.ArchiveParser;
import com.drabevex.alrovioTH.Parsers.DetailParser;
import com.drabevex.alrovioTH.Parsers.HighlighParser;
import com.drabevex.alrovioTH.Parsers.HomeParser;
import com.drabevex.alrovioTH.Parsers.ListParser;
import com.drabevex.alrovioTH.Parsers.SectionParser;
import com.drabevex.alrovioTH.Parsers.SpringBoardParser;
import com.drabevex.alrovioTH.singleton.SpringBoard;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/** The parsers' branches: status codes, the entries they leave out, missing keys. */
public class ParsersTest {

    static JSONObject json(String s) throws Exception {
        // Every single quote becomes a double quote, so no value in these strings may contain an
        // apostrophe.
        return new JSONObject(s.replace('\'', '"'));
    }

    static String item(String id, String extra) {
        // The extra text goes before the closing brace; item("5", "") gives an article with title
        // "T5", view "7" and share_url "s".
        return "{'content_id':'" + id + "','thumbnail':'t','title':'T" + id + "','view':'7',"
                + "'share_url':'s','type':'article'" + extra + "}";
    }

    @Test
    public void aNon200StatusGivesNothing() throws Exception {
        // Each of these parsers looks for the status under "response"; DetailParser looks under
        // "content", and SpringBoardParser at the top level.
        String bad = "{'response':{'status_code':'404'}}";
        assertEquals(0, new HighlighParser(json(bad)).getList().getItems().size());
        assertEquals(0, new HomeParser(json(bad)).getList().getItems().size());
        assertEquals(0, new ListParser(json(bad)).getList().getMenus().size());
        assertEquals(0, new SectionParser(json(bad)).getList().getMenus().size());
        assertNull(new DetailParser(json("{'content':{'status_code':'404'}}")).getContent().getTitle());
        assertEquals(0, new SpringBoardParser().getData(json("{'status_code':'500'}")).size());
        // A null input gives empty results rather than an exception, the same as a failed status.
        assertEquals(0, new HomeParser(null).getList().getItems().size());
        assertNull(new DetailParser(null).getContent().getDetail());
    }

    @Test
    public void highlightsKeepPagingAndReadViewsFromView() throws Exception {
        ListEntry list = new HighlighParser(json("{'response':{'status_code':'200','data':{"
                + "'category':'news','category_name':'NEWS','offset':'0','limit':'5','total':'9',"
                + "'items':{'item':[" + item("1", "") + "]}}}}")).getList();
        assertEquals("news", list.getCategory());
        // The item's "view" key comes back through getViews, so "7" is read from 'view':'7'.
        assertEquals("7", list.getItems().get(0).getViews());
    }

    @Test
    public void homeLeavesOutClipItemsInAnyCase() throws Exception {
        String tile = "{'content_id':'%s','thumbnail':'t','title':'x','type':'article','section':'%s',"
                + "'section_name':'N','api_info':'a'}";
        // Sections "clip" and "Clip" are both dropped, so the match ignores case, while "clips" is
        // kept: one item with id 3 is left.
        ListEntry list = new HomeParser(json("{'response':{'status_code':'200','data':{'items':{'item':["
                + String.format(tile, "1", "clip") + "," + String.format(tile, "2", "Clip") + ","
                + String.format(tile, "3", "clips") + "]}}}}")).getList();
        assertEquals(1, list.getItems().size());
        assertEquals("3", list.getItems().get(0).getContent_id());
    }

    @Test
    public void listsDropSocialMenusAndKeepMenusWithoutData() throws Exception {
        String menu = "'menu':[{'id':'1','title':'Latest'},{'id':'2','title':'Instagram'},"
                + "{'id':'3','title':'Social Cam'},{'id':'4','title':'instagram'}]";
        ListEntry list = new ListParser(json("{'response':{'status_code':'200'," + menu + ",'data':{"
                + "'category':'1','category_name':'Latest','offset':'0','limit':'20','total':'1',"
                + "'items':{'item':[" + item("5", "") + "]}}}}")).getList();
        // "Instagram" and "Social Cam" are dropped but lower-case "instagram" is kept, so the menu
        // filter matches case: 4 menus leave 2, with "instagram" second.
        assertEquals(2, list.getMenus().size());
        assertEquals("instagram", list.getMenus().get(1).getTitle());
        assertEquals("T5", list.getItems().get(0).getTitle());

        // Without a "data" object the menus are still read and the item list is empty.
        ListEntry noData = new ListParser(json("{'response':{'status_code':'200'," + menu + "}}")).getList();
        assertEquals(2, noData.getMenus().size());
        assertEquals(0, noData.getItems().size());
    }

    @Test
    public void sectionsComeFromTheResponseMenu() throws Exception {
        // The sections come from the response's "menu" array, not from "data", which holds only a
        // total here.
        ListEntry list = new SectionParser(json("{'response':{'status_code':'200','data':{'total':'1'},"
                + "'menu':[{'id':'3','section_name':'NEWS','section_icon':'i','section':'news'}]}}")).getList();
        assertEquals("NEWS", list.getMenus().get(0).getSection_name());
        assertEquals("news", list.getMenus().get(0).getSection());
    }

    @Test
    public void detailsStopAtAMissingKey() throws Exception {
        // The entry has no "views" key: the keys before it are still read, and views stays null.
        ContentEntry content = new DetailParser(json("{'content':{'status_code':'200','entry':{"
                + "'content_id':'9','title':'T','thumbnail':'t','detail':'d'}}}")).getContent();
        assertEquals("d", content.getDetail());
        assertNull(content.getViews());
    }

    @Test
    public void archivesReadTheEntryAlwaysAndStopChaptersAtABadId() throws Exception {
        String entry = "'entry':{'content_id':'4','title':'T','thumbnail':'t','detail':'d','stream':'',"
                + "'ref_id':'4','parent_id':'4','views':'3','share_url':'s'}";
        // The chapter id goes in without quotes, so one chapter can carry the string 'x' in place
        // of a number.
        String chapter = "{'item':{'chapter_id':%s,'chapter_title':'E%s','thumbnail':'t','parent_id':'4'}}";
        // Even with a 404 status the entry is read, giving title "T", but no chapters are.
        ListEntry failed = new ArchiveParser(json("{'content':{'status_code':'404'," + entry + "}}")).getList();
        assertEquals("T", failed.getTitle());
        assertEquals(0, failed.getItems().size());

        // Chapters 41, 'x' and 43: reading stops at 'x', so only 41 is kept and 43 is lost.
        ListEntry list = new ArchiveParser(json("{'content':{'status_code':'200'," + entry + ",'chapter':["
                + String.format(chapter, "41", "1") + "," + String.format(chapter, "'x'", "2") + ","
                + String.format(chapter, "43", "3") + "]}}")).getList();
        assertEquals(1, list.getItems().size());
        assertEquals("41", list.getItems().get(0).getChapter_id());
    }

    @Test
    public void springboardEntriesAreKeptInTheSingleton() throws Exception {
        ArrayList<SBEntry> entries = new SpringBoardParser().getData(json("{'status_code':'200','springboard':["
                + "{'title':'N','title_en':'News','template':'news','url':'u','icon':'i'},"
                + "{'title':'H','title_en':'Home','template':'home','icon':'i'}]}"));
        // The parser returns the same list that it stores in the SpringBoard singleton.
        assertSame(entries, SpringBoard.getInstance().getSbEntries());
        assertEquals("u", entries.get(0).getUrl());
        // An entry with no "url" key gets a null url.
        assertNull(entries.get(1).getUrl());
    }
}
