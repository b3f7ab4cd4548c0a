/*
 * Drives registered countdowns from one Handler message repeated every 1000 ms. start records the
 * item's start second and queues the first tick. Each tick drops inactive items, refreshes the
 * remaining seconds of unpaused ones, and reschedules only while an unpaused item remains. Items
 * live in a ConcurrentHashMap keyed by id, so the tick loop can remove entries while iterating.
 * Remaining time is always computed from the wall clock, so pausing only stops view refreshes and
 * doesn't stop time running out.
 */
package com.selritix.jollychic.ui.other.func.trace.countdown;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>每秒刷新已登记的倒计时条目</b>
 */
public class CountDownManager {

    private static CountDownManager instance;

    /**
     * The single message code; scheduleTick checks for it so that at most one tick is pending.
     */
    private final byte tickWhat = 1;

    private Handler handler;

    private Map<String, CountDownItem> items;

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    public void start(String id, CountDownItem item) {
        if (TextUtils.isEmpty(id) || item == null) {
            return;
        }
        onItemAdded(id, item);
        // A start time the item already has is kept; only zero or a negative value is replaced by
        // the current second.
        initStartTime(item);
        // An existing item with the same id is replaced.
        getItems().put(id, item);
        scheduleTick();
    }

    public void resume(String id) {
        setPaused(items, id, false);
        updateTicker(items);
    }

    /**
     * Doesn't cancel the tick; the next tick cancels it if no unpaused item is left.
     */
    public void pause(String id) {
        setPaused(items, id, true);
    }

    public void cancel(String id) {
        if (items == null || id == null) {
            return;
        }
        items.remove(id);
        updateTicker(items);
    }

    /**
     * The pending tick still fires once, finds no items and stops.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public boolean contains(String id) {
        return  id != null && items != null && items.containsKey(id);
    }

    private void onItemAdded(@NonNull String id, @NonNull CountDownItem item) {
    }

    private void initStartTime(@NonNull CountDownItem item) {
        if (item.getStartTime() <= 0) {
            item.setStartTime(System.currentTimeMillis() / 1000L);
        }
    }

    @NonNull
    private Map<String, CountDownItem> getItems() {
        if (items == null) {
            items = new ConcurrentHashMap<>(5);
        }
        return items;
    }

    private void setPaused(Map<String, CountDownItem> items, String id, boolean pause) {
        if (!TextUtils.isEmpty(id) && items != null) {
            CountDownItem item = items.get(id);
            if (item != null) {
                item.setPaused(pause);
            }
        }
    }

    private void updateTicker(Map<String, CountDownItem> items) {
        if (hasUnpausedItem(items)) {
            scheduleTick();
        } else {
            cancelTick();
        }
    }

    private boolean hasUnpausedItem(Map<String, CountDownItem> items) {
        if (items != null) {
            for (CountDownItem e : items.values()) {
                if (!e.getPaused()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void scheduleTick() {
        if (!getHandler().hasMessages(tickWhat)) {
            getHandler().sendEmptyMessageDelayed(tickWhat, 1000L);
        }
    }

    private void cancelTick() {
        if (handler != null) {
            getHandler().removeMessages(tickWhat);
        }
    }

    @NonNull
    private Handler getHandler() {
        if (handler == null) {
            // Built on the Looper of the thread that first calls getHandler, so ticks run on that
            // thread and it must have a Looper.
            handler = new Handler(new Handler.Callback() {
                @Override public boolean handleMessage(Message msg) {
                    processItems(items);
                    updateTicker(items);
                    return false;
                }
            });
        }
        return handler;
    }

    private void processItems(Map<String, CountDownItem> items) {
        if (items != null) {
            for (String id : items.keySet()) {
                CountDownItem item = items.get(id);
                if (item == null) {
                    continue;
                }
                // Inactive items are dropped without onExpire.
                if (!item.isActive()) {
                    items.remove(id);
                } else if (!item.getPaused()) {
                    tickItem(items, id);
                }
            }
        }
    }

    /** 未到期则刷新剩余秒数，到期则移除并回调 onExpire */
    private void tickItem(@NonNull Map<String, CountDownItem> items, @NonNull String id) {
        CountDownItem item = items.get(id);
        long now = System.currentTimeMillis() / 1000L;
        // E.g. with start 100 and duration 10, the view shows 5 at second 105 and 0 at second 110,
        // and the item expires at second 111.
        long elapsedSeconds = now - item.getStartTime();

        if (elapsedSeconds <= item.getDuration()) {
            if (item.getView() != null) {
                long secondsRemaining = item.getDuration() - elapsedSeconds;
                item.getView().refreshTime(secondsRemaining);
                item.onTick();
            } else {
                // An item without a view is dropped without onExpire.
                items.remove(id);
            }

        } else {
            items.remove(id);
            // The duration is zeroed before onExpire runs.
            item.setDuration(0);
            item.onExpire();
        }
    }
}
