/*
 * Shows one countdown row. Its ticking is delegated to the shared CountDownManager, where the task
 * is stored under timerKey. The first bind creates and starts a CountDownItem; later binds only
 * resume the task already stored under that key. The task is paused on detach and resumed on
 * attach. When it expires, timeUpListener is notified. Because the task always draws into the most
 * recently bound holder, rebinding redirects output without restarting the timer.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * 拼团时间属性视图（展示倒计时）
 */
public class AdapterGroupTimeView extends BaseDelegateAdapter {

    /**
     * View type for the countdown row. Head rows use 1000 and goods rows 1002.
     */
    public static int viewTypeTime = 1001;

    private CountDownItem countdownTask;
    /**
     * Key of the task in the shared CountDownManager. An adapter created with a key that is
     * already registered resumes that task instead of starting its own.
     */
    private String timerKey;
    /**
     * Replaced on every bind. The task's getView reads it on each tick.
     */
    private ViewHolder timeHolder;

    private ActionCallback timeUpListener;
    private int endTime;

    //region override
    public AdapterGroupTimeView(Context context, Integer endTime, ActionCallback timeUpListener, String timerKey) {
        // endTime is given to the base class as this adapter's data. It is unboxed when assigned
        // below, so a null endTime throws.
        super(context, endTime);
        this.timeUpListener = timeUpListener;
        this.timerKey = timerKey;
        this.endTime = endTime;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTime((ViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindTime((ViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        startCountdown((ViewHolder) viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        stopCountdown((ViewHolder) viewHolder);
    }
    //endregion

    //region正常方法

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_group_time_view, parent, false));
    }

    public void bindTime(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        setupCountdown(holder);
    }

    public void stopCountdown(ViewHolder holder) {
        // The base detach handling runs first, then the task is paused by key. Pausing an absent
        // key is left to the manager.
        super.onViewDetachedFromWindow(holder);
        CountDownManager.getInstance().pause(timerKey);
    }

    public void startCountdown(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        CountDownManager.getInstance().resume(timerKey);
    }

    private void setupCountdown(final ViewHolder holder) {
        timeHolder = holder;
        // If the key is already registered, no new task is created here. countdownTask then stays
        // null for this adapter, and endTime changes cannot reach the running task.
        if (CountDownManager.getInstance().contains(timerKey)) {
            CountDownManager.getInstance().resume(timerKey);
        } else {
            // The task gets the current endTime and the current time as its start. It reads its
            // view and liveness through the overrides below.
            countdownTask = new CountDownItem(endTime,
                    System.currentTimeMillis()) {
                @Override
                public TextViewTime getView() {
                    // The task writes to the most recently bound holder's TextViewTime.
                    return timeHolder.tvtTime;
                }

                @Override
                public boolean isActive() {
                    // The task counts as active while this adapter still has a context.
                    return AdapterGroupTimeView.this.getContext() != null;
                }

                @Override
                public void onExpire() {
                    // A null listener is allowed; expiry then does nothing here.
                    if (AdapterGroupTimeView.this.timeUpListener != null) {
                        AdapterGroupTimeView.this.timeUpListener.onTrigger();
                    }
                }
            };
            CountDownManager.getInstance().start(timerKey, countdownTask);
        }
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
        // This only reaches a task this adapter created itself. Before the first bind, or when the
        // key was already registered, only the field is updated, and a task created later starts
        // from that value.
        if (countdownTask != null) {
            countdownTask.setDuration(endTime);
            // The start is reset to now in seconds, so the new duration counts from this call
            // rather than from the original start.
            countdownTask.setStartTime(System.currentTimeMillis() / 1000);
        }

    }

    /**
     * The field is package-private so the generated binding can assign it.
     */
    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tvt_time)
        TextViewTime tvtTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //endregion
}
