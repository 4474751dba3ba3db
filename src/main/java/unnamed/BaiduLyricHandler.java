package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/** Reads a Baidu lyric search reply: the number of hits (count) and each hit's lyric id (lrcid). */
final class BaiduLyricHandler extends DefaultHandler {
    private final BaiduSearchResult result;
    private final StringBuilder text = new StringBuilder();
    int count;
    final List<Integer> lyricIds = new ArrayList<>();

    BaiduLyricHandler(BaiduSearchResult result) {
        this.result = result;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String value = text.toString().trim();
        try {
            if ("count".equals(qName)) {
                count = Integer.parseInt(value);
            } else if ("lrcid".equals(qName)) {
                lyricIds.add(Integer.valueOf(value));
            }
        } catch (NumberFormatException e) {
            // an empty or broken number counts as no hit
        }
    }
}
