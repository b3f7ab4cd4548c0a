/*
 * Reads a policy XML stream into public fields. parse walks the document with a pull parser and
 * stores the text of simple tags (w, O, D, cpath, Q, N, S and SN) into scalar fields. Whenever it
 * meets PS, EX, PX, MW or EM, it hands the same parser to a private section reader, which advances
 * it to that section's closing tag and collects the text of its child tags. Callers read the
 * fields after parse returns; packageNames, endpoints and messages are appended to and never
 * cleared, so repeated calls accumulate entries.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PolicyParser {
    private static final String logTag = TrustLog.getTag(PolicyParser.class);
    /**
     * Scalar fields keep these defaults when their tag is absent or parse receives a null stream.
     */
    public long startTime = 0;
    public long endTime = 0;
    public String version = "";
    public final ArrayList<String> packageNames = new ArrayList<String>();
    public final ArrayList<URI> endpoints = new ArrayList<URI>();
    /**
     * Stays null until an MW section is read, and each MW section replaces it with a new set.
     */
    @Nullable
    public HashSet<String> hashes = null;
    public String contentPath = "";
    public int quota = 0;
    @Nullable
    public short[] permissionCodes = null;
    public String name = "";
    public String serverName = "";
    public String sessionId = "";
    public final ArrayList<String> messages = new ArrayList<String>();

    /**
     * Package-private, so instances are created inside this package and filled by parse.
     */
    PolicyParser() {
    }

    /**
     * Called with the parser on the PS start tag, so the first next() moves inside the section.
     * Text is kept only while the last start tag was P. Resetting currentTag to null on each end
     * tag stops whitespace between elements from being added as a package name. Returns on the PS
     * end tag, or when the document ends first.
     */
    private void parsePackages(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null && currentTag.equals("P")) {
                        packageNames.add(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("PS")) return;
                    currentTag = null;
                    break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Uses the same scheme as parsePackages, but for M elements inside EM. Event types other than
     * start tag, text, end tag and start document are logged at debug level instead of being
     * ignored silently.
     */
    private void parseMessages(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null && currentTag.equals("M")) {
                        messages.add(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("EM")) {
                        return;
                    }
                    currentTag = null;
                    break;
                case XmlPullParser.START_DOCUMENT:
                    break;
                default:
                    TrustLog.debug(logTag, "Found unexpected event type: " + eventType);
            }

            eventType = parser.next();
        }
    }

    /**
     * Each E element's text goes through the URI constructor. Text that fails URI syntax is
     * dropped, so endpoints holds only parseable URIs, in document order.
     */
    private void parseEndpoints(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null && currentTag.equals("E")) {
                        try {
                            endpoints.add(new URI(parser.getText()));
                        } catch (URISyntaxException e) {
                            // malformed URIs are skipped
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("EX")) {
                        return;
                    }
                    break;
                case XmlPullParser.START_DOCUMENT:
                    break;
                default:
                    TrustLog.debug(logTag, "Found unexpected event type: " + eventType);
            }

            eventType = parser.next();
        }
    }

    /**
     * Gathers P element text inside PX into a local list, then converts the whole list to codes
     * with a single HashLookup call.
     */
    private void parsePermissions(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<String> permissions = new ArrayList<String>();

        String currentTag = "";
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null && currentTag.equals("P")) {
                        // short permission names are qualified with the android.permission package
                        String permission = parser.getText();
                        // Names without a dot get the prefix: INTERNET becomes
                        // android.permission.INTERNET, while foo.bar.READ is kept unchanged.
                        if (permission.indexOf('.') < 0) {
                            permission = "android.permission." + permission;
                        }
                        permissions.add(permission);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("PX")) {
                        // Codes are computed when the PX end tag closes the section. The call
                        // after the loop does the same if the document ends first, so
                        // permissionCodes is set in both cases, possibly from an empty array.
                        permissionCodes = HashLookup.getInstance().lookupCodes(permissions.toArray(new String[]{}));
                        return;
                    }
                    currentTag = null;
                    break;
                case XmlPullParser.START_DOCUMENT:
                    break;
                default:
                    TrustLog.debug(logTag, "Found unexpected event type: " + eventType);
            }

            eventType = parser.next();
        }
        permissionCodes = HashLookup.getInstance().lookupCodes(permissions.toArray(new String[]{}));
    }


    /**
     * Allocates a new set on entry, replacing any earlier one, then adds H element text until the
     * MW end tag; duplicate hashes collapse into a single entry.
     */
    private void parseHashes(@Nonnull XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();
        hashes = new HashSet<String>();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null && currentTag.equals("H")) {
                        hashes.add(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("MW")) {
                        return;
                    }
                    currentTag = null;
                    break;
            }
            eventType = parser.next();
        }

    }

    /**
     * Does nothing for a null stream; otherwise it decodes the stream with the platform default
     * charset. InterruptedIOException is caught before its superclass IOException and rethrown, so
     * callers see the cancellation, while other IO errors end parsing silently. Tag names are
     * matched case-sensitively.
     */
    final void parse(@Nullable InputStream policy) throws InterruptedIOException {
        if (policy != null) {
            try {

                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(new InputStreamReader(policy));
                String currentTag = null;
                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            // Each section reader consumes events up to and including its closing
                            // tag, so the next() call at the bottom of the loop moves past that
                            // section.
                            if (parser.getName().equals("PS")) {
                                parsePackages(parser);
                            } else if (parser.getName().equals("EX")) {
                                parseEndpoints(parser);
                            } else if (parser.getName().equals("PX")) {
                                parsePermissions(parser);
                            } else if (parser.getName().equals("MW")) {
                                parseHashes(parser);
                            } else if (parser.getName().equals("EM")) {
                                parseMessages(parser);
                            } else {
                                // Any other tag, including the root element and unknown names, is
                                // remembered so that the following text can be matched; names that
                                // match no branch below are ignored.
                                currentTag = parser.getName();
                            }
                            break;
                        case XmlPullParser.TEXT:
                            if (currentTag != null) {
                                if (currentTag.equals("w")) {
                                    version = parser.getText();
                                } else if (currentTag.equals("O")) {
                                    // O and D are read as longs and Q as an int; for example, text
                                    // 1500 inside Q gives quota 1500.
                                    startTime = Long.valueOf(parser.getText());
                                } else if (currentTag.equals("D")) {
                                    endTime = Long.valueOf(parser.getText());
                                } else if (currentTag.equals("cpath")) {
                                    contentPath = parser.getText();
                                } else if (currentTag.equals("Q")) {
                                    quota = Integer.valueOf(parser.getText());
                                } else if (currentTag.equals("N")) {
                                    name = parser.getText();
                                } else if (currentTag.equals("S")) {
                                    sessionId = parser.getText();
                                } else if (currentTag.equals("SN")) {
                                    serverName = parser.getText();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // Clearing currentTag on every end tag stops whitespace after an
                            // element from overwriting the field that element just set.
                            currentTag = null;
                            break;
                    }

                    eventType = parser.next();
                }
            } catch (InterruptedIOException e) {
                // abort on interruption
                throw new InterruptedIOException();
            } catch (IOException e) {
                // unreadable input is ignored
            } catch (XmlPullParserException e) {
                // Malformed XML is logged and parsing stops; fields filled before the error keep
                // their values.
                TrustLog.error(logTag, "XML Parse Error", e);
            }
        }
    }

}
