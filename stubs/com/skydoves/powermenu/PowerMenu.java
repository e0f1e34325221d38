// Stand-in for PowerMenu's com.skydoves.powermenu.PowerMenu: a PopupWindow holding a ListView of
// the items' titles. Tapping a row tells the listener; the menu dismisses itself when its
// lifecycle owner is destroyed.
package com.skydoves.powermenu;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu implements LifecycleObserver {

    private final PopupWindow popupWindow;
    private final ListView listView;
    private final List<PowerMenuItem> items;
    private final OnMenuItemClickListener<PowerMenuItem> listener;

    private PowerMenu(Builder builder) {
        final Context context = builder.context;
        items = new ArrayList<>(builder.items);
        listener = builder.listener;
        final int textColor = builder.textColor;

        listView = new ListView(context);
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        if (!builder.selectedEffect) {
            listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        }
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) convertView;
                if (row == null) {
                    row = new TextView(context);
                    row.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 12));
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    row.setTextColor(textColor);
                }
                row.setText(items.get(position).getTitle());
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });

        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.menuColor);
        background.setCornerRadius(builder.menuRadius);

        popupWindow = new PopupWindow(listView, dp(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(background);
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(builder.menuShadow);
        }
        switch (builder.animation) {
            case NONE:
                popupWindow.setAnimationStyle(0);
                break;
            case FADE:
                popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
                break;
            default:
                popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                break;
        }

        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public static class Builder {

        private final Context context;
        private final List<PowerMenuItem> items = new ArrayList<>();
        private LifecycleOwner lifecycleOwner;
        private MenuAnimation animation = MenuAnimation.SHOWUP_TOP_RIGHT;
        private float menuRadius;
        private float menuShadow;
        private int textColor = Color.BLACK;
        private int menuColor = Color.WHITE;
        private boolean selectedEffect = true;
        private OnMenuItemClickListener<PowerMenuItem> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(PowerMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            this.animation = animation == null ? MenuAnimation.NONE : animation;
            return this;
        }

        public Builder setMenuRadius(float radius) {
            this.menuRadius = radius;
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            this.menuShadow = shadow;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setMenuColor(int color) {
            this.menuColor = color;
            return this;
        }

        public Builder setSelectedEffect(boolean selectedEffect) {
            this.selectedEffect = selectedEffect;
            return this;
        }

        public Builder setOnMenuItemClickListener(OnMenuItemClickListener<PowerMenuItem> listener) {
            this.listener = listener;
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
