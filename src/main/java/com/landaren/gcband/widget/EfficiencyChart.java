/*
 * Draws a per-day driving chart into a bitmap that an ImageView shows, and lets a tap pick the
 * highlighted day. renderChart is the entry point: with no data it shows a placeholder image,
 * otherwise it sizes a bitmap, draws once and installs the chart as touch listener. drawChart
 * paints the legend, axes, date labels, mileage text and one speed-coloured strip per day, and
 * records the plot bounds. The tap handler built in the constructor reads those bounds and
 * selectedIndex, then redraws, so the bounds must exist before the first tap.
 */
package com.landaren.gcband.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.landaren.gcband.App;
import com.landaren.gcband.R;
import com.landaren.gcband.utils.AppConfig;
import com.landaren.gcband.utils.DisplayUtils;
import com.landaren.gcband.vo.Efficiency;

import java.util.List;

public class EfficiencyChart implements View.OnTouchListener{

    /**
     * Colours come from the app resources through App.Companion.getInstance, so the application
     * instance must exist before a chart is built.
     */
    public int backgroundColor = getColor(R.color.white);
    public int axisLineColor = getColor(R.color.axis_line_color);
    public int axisTextColor = getColor(R.color.axis_text_color);

    public int speedLessColor = getColor(R.color.speed_less_45);
    public int speedMidColor = getColor(R.color.speed_between_45_90);
    public int speedHighColor = getColor(R.color.speed_more_90);
    public int speedZeroColor = getColor(R.color.speed_zero);
    public int accentColor = getColor(R.color.colorAccent);
    public int titleColor = getColor(R.color.title_text_main_color);
    public int subtitleColor = getColor(R.color.title_text_second_color);

    /**
     * Base margin in pixels; the legend, the axes and the label column are all offset by multiples
     * of it.
     */
    public int padding = appResources().getDimensionPixelSize(R.dimen.pad_10);

    public int labelTextSize = 30;
    public int valueTextSize = 40;
    public int headerTextSize = 60;
    /**
     * Index of the highlighted day: drawChart paints its date in accentColor, and a tap changes
     * it.
     */
    public int selectedIndex = 0;

    private AppCompatImageView imageView;

    /**
     * Legend texts; the widest measured one sets the size of all four legend boxes.
     */
    private String lowLabel = "<40km/h ";
    private String midLabel = "40-90km/h ";
    private String highLabel = ">90km/h ";
    private String stopLabel = "静止";
    /**
     * Text size for the legend, the hour and date labels and the text measurements that size the
     * layout.
     */
    private int textSize = 25;
    private int barTextColor = getColor(R.color.white);

    private String[] legendLabels = {lowLabel, midLabel, highLabel, stopLabel};
    private int[] legendColors = {speedLessColor, speedMidColor, speedHighColor, speedZeroColor};

    private Resources appResources() {
        return App.Companion.getInstance().getResources();
    }

    private int getColor(int colorRes) {
        return ContextCompat.getColor(App.Companion.getInstance(), colorRes);
    }

    private Rect measureText(String text, Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r;
    }

    /**
     * Parses with the app's date-time pattern and formats with its short date pattern. Any error
     * is printed and gives an empty label, so a bad date draws a blank instead of stopping the
     * draw.
     */
    private String formatDate(String date) {
        try {
            return org.joda.time.DateTime.parse(date, org.joda.time.format.DateTimeFormat.forPattern(AppConfig.INSTANCE.getDateTimeFormat())).toString(AppConfig.INSTANCE.getShortDateFormat());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private List<Efficiency> efficiencies;
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;

    /**
     * Plot bounds in bitmap pixels, set by drawChart. plotLeft and plotRight are x0 and x1;
     * plotTop holds the lower edge y0 and plotBottom the upper edge y1, since y grows downward.
     */
    private int plotLeft;
    private int plotTop;
    private int plotRight;
    private int plotBottom;
    /**
     * True while drawChart runs; the tap handler ignores taps during that time.
     */
    private boolean isDrawing = false;
    private boolean isLocked = false;


    /**
     * The bitmap is as wide as the screen and as tall as the vehicle_running_efficiency_height
     * dimension. The chart draws before the bitmap is shown and the listener installed, so taps
     * always find plot bounds.
     */
    public static void renderChart(Context context, List<Efficiency> efficiencies, AppCompatImageView imageView) {
        if (efficiencies == null || efficiencies.isEmpty()) {
            imageView.setImageResource(R.drawable.zanwushuju);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            int width = DisplayUtils.INSTANCE.getScreenSize().x;
            int height = context.getResources().getDimensionPixelSize(R.dimen.vehicle_running_efficiency_height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            EfficiencyChart chart = new EfficiencyChart(efficiencies, bitmap, imageView);
            chart.redraw();
            imageView.setImageBitmap(bitmap);
            imageView.setOnTouchListener(chart);
        }
    }

    /**
     * The list is stored as the given reference, so changes made to it later appear on the next
     * redraw.
     */
    public EfficiencyChart(List<Efficiency> dayEffs, Bitmap bitmap, AppCompatImageView imageView) {
        this.imageView = imageView;
        this.efficiencies = dayEffs;
        this.bitmap = bitmap;
        // All drawing goes through this canvas into the given bitmap.
        this.canvas = new Canvas(bitmap);
        this.paint = new Paint();

        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                /**
                 * Must prepare for onSingleTapUp event
                 */
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float y = e.getY();
                float x = e.getX();

                // check chart has not been drawing
                // and check y and x values are valid
                if (!isDrawing && x > plotLeft && x < plotRight && y < plotTop && y > plotBottom ) {
                    // plotTop minus plotBottom is the plot height, because plotTop holds the
                    // larger y.
                    int rowHeight = (plotTop - plotBottom) / (dayEffs.size() * 2);
                    // Each day takes two rows. Example with rowHeight 200: an offset of 450 gives
                    // 2 / 2 = 1, the second day.
                    int newSelectedIndex = (((int) y - plotBottom) / rowHeight)/2;
                    // Tapping the day already highlighted does nothing, and an index outside the
                    // list is ignored.
                    if (newSelectedIndex == selectedIndex) {
                        return true;
                    } else if (newSelectedIndex >= 0 && newSelectedIndex < dayEffs.size()){
                        selectedIndex = newSelectedIndex;
                        timber.log.Timber.d("checkpos:" + selectedIndex);
                        // Redraws into the same bitmap, then sets it again so the ImageView shows
                        // the new pixels.
                        drawChart();
                        imageView.setImageBitmap(bitmap);
                    }
                }

                // Consumes every tap, whether it hit a day or not.
                return true;
            }
        });

    }

    private GestureDetector gestureDetector;

    /**
     * Clears the bitmap to the background colour and paints every element again, so a redraw after
     * a selection change needs no erasing. All positions derive from the bitmap size: the legend
     * sits at the bottom, the hour labels above it, then the plot, with the date column on the
     * left.
     */
    private void drawChart() {


        isDrawing = true;
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();

        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);

        // draw background color
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, w, h, paint);

        // With no days, only the background is painted.
        if (this.efficiencies == null || this.efficiencies.isEmpty()) {
            return;
        }

        // draw legend
        paint.setTextSize(textSize);

        // get text height
        int maxLegendWidth = maxLegendWidth();
        int textHeight = measureText(lowLabel, paint).height();

        // Each legend box is the widest label plus 20 px; its text starts 10 px in and sits 10 px
        // above the box bottom.
        int itemWidth = maxLegendWidth  + 20;
        int itemHeight = textHeight + 20;
        int top = h - padding - itemHeight;
        int start = padding + padding * 2;
        // The three gaps share the width left after margins of start on both sides. Example: width
        // 1080, padding 30 and boxes 200 wide give start 90 and gaps of (1080 - 180 - 800) / 3 =
        // 33.
        int barWidth = (w - start * 2 - 4 * itemWidth) / 3;

        paint.setColor(speedLessColor);
        canvas.drawRect(start, top, start + itemWidth, top + itemHeight, paint);
        paint.setColor(barTextColor);
        canvas.drawText(lowLabel, start + 10, top + itemHeight - 10, paint);

        paint.setColor(speedMidColor);
        canvas.drawRect(start + itemWidth + barWidth, top, start + itemWidth * 2 + barWidth, top + itemHeight, paint);
        paint.setColor(barTextColor);
        canvas.drawText(midLabel, start + itemWidth + barWidth + 10, top + itemHeight - 10, paint);

        paint.setColor(speedHighColor);
        canvas.drawRect(start + itemWidth * 2 + barWidth * 2, top, start + itemWidth * 3 + barWidth * 2, top + itemHeight, paint);
        paint.setColor(barTextColor);
        canvas.drawText(highLabel, start + itemWidth * 2 + barWidth * 2 + 10, top + itemHeight - 10, paint);

        paint.setColor(speedZeroColor);
        canvas.drawRect(start + itemWidth * 3 + barWidth * 3, top, start + itemWidth * 4 + barWidth * 3, top + itemHeight, paint);
        paint.setColor(barTextColor);
        // The stop label is centred in its box instead of inset like the others.
        int stopLabelLeft = start + itemWidth * 3 + barWidth * 3 + (itemWidth-measureText(stopLabel, paint).width())/2;
        paint.setColor(getColor(R.color.text666));
        canvas.drawText(stopLabel, stopLabelLeft, top + itemHeight - 10, paint);

        // draw coordinate
        int pad = padding;

        // x axis is hour, from 0 to 24 in 12 steps
        // y axis is date, each date takes 4 rows
        paint.setColor(axisLineColor);
        // The size of this sample date text, at the legend text size, sets the width of the left
        // label column and the space kept above and below the plot.
        Rect r = measureText("03-14", paint);
        int x0 = padding + r.width() + 20;
        // The plot bottom sits above the legend, the hour labels and a 30 px gap; the top leaves
        // room for the date heading.
        int y0 = h - pad * 2 - itemHeight - r.height() - 20 - 10;
        int x1 = w - padding * 2;
        int y1 = pad * 2  + 0 + r.height() + 10;

        plotLeft = x0;
        plotTop = y0;
        plotRight = x1;
        plotBottom = y1;

        // x axis
        canvas.drawLine(x0, y0, x1, y0 + 2, paint);

        // vertical tick
        int xTick = (x1-x0)/12;
        for(int i=0; i<13; i++) {
            canvas.drawLine(x0+i*xTick, y0, x0+i*xTick+1, y0 - 4, paint);
        }

        // y axis
        canvas.drawLine(x0-2, y0, x0, y1, paint);


        // number of x axis
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(axisTextColor);
        for(int i=0; i<13; i++) {
            canvas.drawText(""+i*2, x0+i*xTick, y0 + 20 + r.height()/2, paint);
        }

        // date label of every day
        paint.setTextAlign(Paint.Align.CENTER);
        // Example: a plot 800 px high with 2 days gives 100 px areas, four a day, and day i spans
        // y1 + 400i to y1 + 400i + 400.
        int areaHeight = (y0 - y1) / (4 * efficiencies.size());
        // All three share areaHeight: the first area of a day holds the mileage text, the strip
        // covers the second and third, and the fourth stays blank as spacing.
        int vceAreaHeight = areaHeight,
            speedAreaHeight = areaHeight,
            itemAreaHeight = areaHeight;
        int topPad = (areaHeight - r.height())/2;

        for (int i = 0; i < efficiencies.size(); i++) {

            if(i == selectedIndex) {
                paint.setColor(accentColor);
            } else {
                paint.setColor(axisTextColor);

            }
            // Dates are centred in the left column with their baseline two areas into the day, the
            // middle of its four; a date that fails to parse draws nothing.
            String date = formatDate(efficiencies.get(i).getDate());
            // draw date text
            canvas.drawText(date, padding + r.width()/2, y1 + (i*4 + 2) * areaHeight, paint);
        }

        // draw vertical label time, date
        paint.setColor(subtitleColor);
        // Column headings: the time heading sits on the hour-label line, the date heading at the
        // top of the plot.
        canvas.drawText("时间", padding + r.width()/2, y0 + 20 + r.height()/2, paint);
        canvas.drawText("日期", padding + r.width()/2, y1, paint);

        // draw mileage text and speed bars of every day
        paint.setColor(axisTextColor);
        paint.setTextAlign(Paint.Align.LEFT);

        for (int i = 0; i < efficiencies.size(); i++) {
            Efficiency item = efficiencies.get(i);
            // Null entries are skipped here, leaving that day's areas empty.
            if(item == null) {
                continue;
            }

            String date = formatDate(item.getDate());

            String avgSpeedValue = date + "行驶";

            // Mileage follows the date with two decimals; a null day mileage prints as 0.00.
            avgSpeedValue += String.format("%.2f", item.getDayMiles() == null ? 0.0 : item.getDayMiles().doubleValue()) + "公里";

            paint.setColor(titleColor);
            paint.setTextSize(valueTextSize);
            // Baseline 10 px above the end of the day's first area.
            canvas.drawText(avgSpeedValue, x0 + 20, y1 + i*4*areaHeight + vceAreaHeight - 10, paint);



            // Without a unit of at least 1 minute the strip cannot be scaled, so only the text is
            // drawn.
            if (item.getUnit() == null || item.getUnit() < 1) {
                continue;
            }

            // No samples: the whole strip is drawn in the stopped colour.
            if (item.getData() == null || item.getData().length == 0) {
                paint.setColor(speedZeroColor);
                canvas.drawRect(x0, y1 + i*4*areaHeight + vceAreaHeight, x1, y1 + i*4*areaHeight + vceAreaHeight + speedAreaHeight + itemAreaHeight, paint);
                continue;
            }

            // Stopped-colour base first, so any part of the axis past the last sample keeps that
            // colour.
            paint.setColor(speedZeroColor);
            canvas.drawRect(x0, y1 + i*4*areaHeight + vceAreaHeight, x1, y1 + i*4*areaHeight + vceAreaHeight + speedAreaHeight + itemAreaHeight, paint);

            // 1440 / unit is the number of slots across the 24-hour axis. Example: 960 px and unit
            // 5 give 288 slots of 3.33 px.
            float dataWidth = (x1-x0) / (1440f / item.getUnit());

            // Sample j fills slot j, counted from the left edge of the plot.
            for (int j = 0; j < item.getData().length; j++) {
                Float s = item.getData()[j];
                // A missing sample counts as 0 and so is drawn as stopped.
                if (s == null) {
                    s = 0f;
                }

                // Bands are above 0 up to 40, above 40 up to 90, and above 90; 0 and negatives use
                // the stopped colour. Example: 40 is drawn low, 40.5 mid.
                if (0 < s && s <= 40) {
                    paint.setColor(speedLessColor);
                } else if (40 < s && s <= 90) {
                    paint.setColor(speedMidColor);
                } else if (s > 90) {
                    paint.setColor(speedHighColor);
                } else {
                    paint.setColor(speedZeroColor);
                }
                canvas.drawRect(x0+j*dataWidth, y1 + i*4*areaHeight + vceAreaHeight, x0+(j+1)*dataWidth, y1 + i*4*areaHeight + vceAreaHeight + speedAreaHeight + itemAreaHeight, paint);

            }
        }

        isDrawing = false;
    }

    /**
     * Widest of the four legend labels at the paint's current text size, which drawChart sets just
     * before calling this.
     */
    private int maxLegendWidth() {
        int max = 0;
        int[] w = new int[4];
        w[0] = measureText(lowLabel, paint).width();
        w[1] = measureText(midLabel, paint).width();
        w[2] = measureText(highLabel, paint).width();
        w[3] = measureText(stopLabel, paint).width();
        for (int i : w) {
            max = i > max ? i:max;
        }
        return max;
    }



    /**
     * Public entry to drawChart; it only paints the bitmap, so callers still set the bitmap on the
     * view.
     */
    public void redraw() {
        drawChart();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
