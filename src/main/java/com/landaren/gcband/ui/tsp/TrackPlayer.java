/*
 * Replays a list of Tsp points one at a time on a background thread. It posts each point to a
 * Handler as a Message whose obj is the point and arg1 its index. start launches the worker the
 * first time and resumes it later; pause and seekTo change the flag and index the worker reads,
 * and stop ends its loop. The worker and the callers meet on lock, which guards index and
 * trackPoints and also serves as the wait and notify monitor. After the last point, the worker
 * wraps to the first point and pauses itself.
 */
package com.landaren.gcband.ui.tsp;

import android.os.Handler;
import android.os.Message;

import com.landaren.gcband.vo.Tsp;

import java.lang.ref.WeakReference;
import java.util.List;

public class TrackPlayer {
    private int intervalMs = 500; // 轨迹时实更新时间间隔
    private List<Tsp> trackPoints; // 轨迹数据
    private int index = 0;
    private final Object lock = new Object();
    private volatile boolean running = false; // 运行状态
    private volatile boolean paused = false; // 暂停状态
    private volatile boolean stopped = false; // 停止状态
    /**
     * Held weakly so the player does not keep the Handler alive. Once the Handler is gone, points
     * are still stepped through but no message is sent.
     */
    private WeakReference<Handler> handlerRef;
    private Thread thread;
    Runnable worker = new Runnable() {
        @Override
        public void run() {
            // The lock is held for the whole loop and only released while waiting, in pause and
            // between points
            synchronized (lock) {
                // The loop ends when stopped is set or trackPoints is null, so setTrackPoints must
                // come before start or the worker exits at once.
                while (trackPoints != null && !stopped) {
                    if (paused) {
                        try {
                            // Waits without a timeout until start or stop calls notify.
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Waits before each point. With the 500 ms default, 10 points take about
                        // 5 s per pass.
                        lock.wait(intervalMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    timber.log.Timber.i("progress:"+index);
                    // Out-of-range indexes send nothing. With a size of 3, indexes 0, 1 and 2 are
                    // sent; index then becomes 3, wraps to 0 and the player pauses, so the next
                    // start replays from the first point.
                    if (index>=0&&index<trackPoints.size()){
                        Tsp track = trackPoints.get(index);
                        if (handlerRef.get()!=null){
                            Message message = handlerRef.get().obtainMessage();
                            message.obj = track;
                            message.arg1 = index;
                            handlerRef.get().sendMessage(message);
                        }
                        index++;
                        if (index>=trackPoints.size()){
                            index = 0;
                            timber.log.Timber.i("run judge progress:"+index);
                            pause();
                        }
                    }

                }
            }
        }
    };

    public TrackPlayer(Handler handler) {
        handlerRef = new WeakReference<Handler>(handler);
        thread = new Thread(worker);
    }

    /**
     * The first call starts the thread. Later calls clear paused and notify, which wakes a paused
     * worker.
     */
    public void start() {
        if (running) {
            synchronized (lock) {
                paused = false;
                lock.notify();
            }
        }else{
            thread.start();
            running = true;
            paused = false;
        }
    }

    public int getIntervalMs() {
        return intervalMs;
    }

    // 时实更新间隔
    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * Resets to the first point. A new intervalMs takes effect at the worker's next wait.
     */
    public void setTrackPoints(List<Tsp> trackPoints) {
        synchronized (lock) {
            this.trackPoints = trackPoints;
            index = 0;
        }
    }

    public void pause() {
        // Runs without the lock and without notify, so the worker sees the flag only at the top of
        // its loop. A point whose interval wait is already under way is still sent.
        paused = true;
    }

    public void seekTo(int progress) {
        if (trackPoints == null) return;
        // Positions outside 0 to size-1 are ignored. The index is written under lock, which the
        // worker releases only while waiting, so the move lands between points.
        if (progress >= 0 && progress < trackPoints.size()) {
            synchronized (lock) {
                this.index = progress;
            }
            timber.log.Timber.i("progress:"+index);
        }

    }

    public void stop() {
        synchronized (lock) {
            stopped = true;
            lock.notify();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }


}
