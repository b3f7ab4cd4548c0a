/*
 * Holds one page view's trace fields and flattens them to a Parcel and back. The setters return
 * the same instance so calls can be chained. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: six strings, the int, the long, then the segments. Segments
 * travel as a count followed by key/value pairs, with -1 marking a null map, so a null map comes
 * back null and an empty one comes back empty. CREATOR is the static hook the Android framework
 * looks up to rebuild instances.
 */
package ly.count.android.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Trace of one page view: the page's name, the page it was opened from, its page-view id, the spm
 * codes it hands on and the extra segments sent with its page and event records. Travels between
 * screens inside Intents and Bundles, so it is Parcelable.
 */
public class ViewTraceModel implements Parcelable {

    private String viewName;
    private String previousViewName;
    private String pageViewId;
    private String rootSpm;
    private String itemSpm;
    /** Spm that applies to this page only and is not handed on to the pages opened from it. */
    private String nonhereditarySpm;
    private int requestCode;
    private long viewStartTime;
    /**
     * Held by reference: setSegments keeps the caller's map and getSegments hands back that same
     * map, so a change on either side shows in the other until the model is parcelled.
     */
    private Map<String, String> segments;

    /**
     * Leaves every field at its default: the strings and segments are null, and requestCode and
     * viewStartTime are 0.
     */
    public ViewTraceModel() {
    }

    public ViewTraceModel(String viewName) {
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }

    /**
     * Each setter returns this so a trace can be built in one chain, for example new
     * ViewTraceModel("home").setPageViewId(id).setViewStartTime(t).
     */
    public ViewTraceModel setViewName(String viewName) {
        this.viewName = viewName;
        return this;
    }

    public String getPreviousViewName() {
        return previousViewName;
    }

    public ViewTraceModel setPreviousViewName(String previousViewName) {
        this.previousViewName = previousViewName;
        return this;
    }

    public String getPageViewId() {
        return pageViewId;
    }

    public ViewTraceModel setPageViewId(String pageViewId) {
        this.pageViewId = pageViewId;
        return this;
    }

    public String getRootSpm() {
        return rootSpm;
    }

    public ViewTraceModel setRootSpm(String rootSpm) {
        this.rootSpm = rootSpm;
        return this;
    }

    public String getItemSpm() {
        return itemSpm;
    }

    public ViewTraceModel setItemSpm(String itemSpm) {
        this.itemSpm = itemSpm;
        return this;
    }

    public String getNonhereditarySpm() {
        return nonhereditarySpm;
    }

    public ViewTraceModel setNonhereditarySpm(String nonhereditarySpm) {
        this.nonhereditarySpm = nonhereditarySpm;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ViewTraceModel setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public long getViewStartTime() {
        return viewStartTime;
    }

    public ViewTraceModel setViewStartTime(long viewStartTime) {
        this.viewStartTime = viewStartTime;
        return this;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public ViewTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and segments prints through the map's own toString.
        return "ViewTraceModel{viewName=" + viewName + ", previousViewName=" + previousViewName
                + ", pageViewId=" + pageViewId + ", rootSpm=" + rootSpm + ", itemSpm=" + itemSpm
                + ", nonhereditarySpm=" + nonhereditarySpm + ", requestCode=" + requestCode
                + ", viewStartTime=" + viewStartTime + ", segments=" + segments + "}";
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(viewName);
        dest.writeString(previousViewName);
        dest.writeString(pageViewId);
        dest.writeString(rootSpm);
        dest.writeString(itemSpm);
        dest.writeString(nonhereditarySpm);
        dest.writeInt(requestCode);
        dest.writeLong(viewStartTime);
        // A real size is never negative, so -1 tells the reader that segments was null; an empty
        // map writes 0 and comes back as an empty HashMap.
        if (segments == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(segments.size());
            // Entries go out in the map's iteration order, but the reader always puts them into a
            // new HashMap, so a LinkedHashMap or TreeMap loses its order across a parcel.
            for (Map.Entry<String, String> entry : segments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a new field must go at the
     * same position in both, or every later value is read from the wrong slot.
     */
    protected ViewTraceModel(Parcel in) {
        viewName = in.readString();
        previousViewName = in.readString();
        pageViewId = in.readString();
        rootSpm = in.readString();
        itemSpm = in.readString();
        nonhereditarySpm = in.readString();
        requestCode = in.readInt();
        viewStartTime = in.readLong();
        // For segments {k=v} the writer put 1, "k", "v", so size is 1 and one put restores the
        // pair; for -1 the block is skipped and segments stays null.
        int size = in.readInt();
        if (size >= 0) {
            segments = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the first readString is the key and
                // the second the value, matching the writer's order.
                segments.put(in.readString(), in.readString());
            }
        }
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray lets the framework
     * allocate arrays of models.
     */
    public static final Creator<ViewTraceModel> CREATOR = new Creator<ViewTraceModel>() {
        @Override
        public ViewTraceModel createFromParcel(Parcel source) {
            return new ViewTraceModel(source);
        }

        @Override
        public ViewTraceModel[] newArray(int size) {
            return new ViewTraceModel[size];
        }
    };
}
