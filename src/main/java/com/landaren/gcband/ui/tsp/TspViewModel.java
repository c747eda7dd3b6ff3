/*
 * Holds two request pipelines built with switchMap. A TspParam posted to playbackParams loads a
 * Playback, and a vin posted to vinSource loads the live Tsp. startPolling drives the second
 * pipeline with a Timer that reposts the stored vin at once and every 30 seconds; each post gives
 * trackResult a fresh loadTsp source. setVin must come before startPolling, and onCleared cancels
 * the timer so no requests outlive the ViewModel.
 */
package com.landaren.gcband.ui.tsp;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.google.common.base.Preconditions;
import com.landaren.gcband.repository.PlaybackRepository;
import com.landaren.gcband.utils.SingleLiveData;
import com.landaren.gcband.vo.Playback;
import com.landaren.gcband.vo.Resource;
import com.landaren.gcband.vo.Tsp;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TspViewModel extends ViewModel {
    private final PlaybackRepository tspRepository;
    private final MutableLiveData<TspParam> playbackParams;
    private final LiveData<Resource<Playback>> playbackResult;
    /**
     * Only stored here; a new value takes effect at the next timer tick, when requestTrack posts
     * it.
     */
    private String vin;
    private final MutableLiveData<String> vinSource;
    private final LiveData<Resource<Tsp>> trackResult;
    private Timer pollTimer;

    public final LiveData<Resource<Playback>> getPlaybackResult() {
        return this.playbackResult;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final LiveData<Resource<Tsp>> getTrackResult() {
        return this.trackResult;
    }


    private final void requestTrack() {
        // Runs on the Timer thread, hence postValue rather than setValue. A null vin posts
        // nothing. Posting the same vin again still triggers switchMap, which starts a new load
        // each time.
        String currentVin = this.vin;
        if (currentVin != null) {
            vinSource.postValue(currentVin);
        }

    }

    public final void setPlaybackParams(TspParam params) {
        if (params != null) {
            // Uses setValue, so this must be called on the main thread; a null param is ignored.
            this.playbackParams.setValue(params);
        }

    }

    public static final void access$requestTrack(TspViewModel $this) {
        $this.requestTrack();
    }

    public static final PlaybackRepository access$getTspRepository$p(TspViewModel $this) {
        return $this.tspRepository;
    }

    /**
     * Clearing the field after cancel lets startPolling create a new Timer, since a cancelled
     * Timer cannot schedule again.
     */
    private final void cancelPolling() {
        Timer timer = this.pollTimer;
        if (timer != null) {

            if (timer != null) {
                timer.cancel();
            }

            this.pollTimer = null;
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.cancelPolling();
    }


    public void startPolling() {
        Preconditions.checkNotNull(vin, "vin not null", new Object[0]);
        // Any earlier timer is cancelled first, so repeated calls do not leave two schedules
        // requesting side by side.
        Timer timer = this.pollTimer;
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
        }

        this.pollTimer = new Timer();
        timer = this.pollTimer;
        if (timer != null) {
            // Request the current position right away and then every 30 seconds
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    requestTrack();
                }
            }, 0, 30000);
        }
    }

    @Inject
    public TspViewModel(PlaybackRepository tspRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(tspRepository, "tspRepository");
        this.tspRepository = tspRepository;

        this.playbackParams = new MutableLiveData();
        // Each TspParam is mapped to a repository LiveData. A null param maps to
        // SingleLiveData.factory.create() instead of a load.
        this.playbackResult = Transformations.switchMap(playbackParams, new android.arch.core.util.Function() {
            public final LiveData<Resource<Playback>> toPlayback(TspParam playbackParam) {
                return playbackParam == null ? SingleLiveData.factory.create() : tspRepository.loadPlayback(playbackParam.getVin(), playbackParam.getFromTime(), playbackParam.getToTime());
            }

            @Override
            public Object apply(Object value) {
                return toPlayback((TspParam) value);
            }
        });
        this.vinSource = new MutableLiveData();
        // switchMap drops the previous loadTsp source when a new vin value arrives, so only the
        // latest request's result reaches trackResult observers.
        this.trackResult = Transformations.switchMap(this.vinSource, new android.arch.core.util.Function() {
            public final LiveData<Resource<Tsp>> toTrack(String vinSource) {
                if (vinSource == null) {
                    return SingleLiveData.factory.create();
                } else {
                    return tspRepository.loadTsp(vinSource);
                }
            }

            @Override
            public Object apply(Object value) {
                return toTrack((String) value);
            }
        });
    }
}
