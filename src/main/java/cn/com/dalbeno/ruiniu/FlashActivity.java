/*
 * Shows a first-run guide of three full-screen images in a ViewPager, with a row of grey dots
 * under them and a separate marker dot that slides over the row as the user swipes. initData
 * builds the page ImageViews and the dots into imgs and llGuidePoints before initView hands imgs
 * to GuideVPAdapter, so the list must exist before the adapter is set. The page listener moves the
 * marker by the swipe offset and shows the start button only on the last page. The button opens
 * LoginActivity and closes this screen.
 */
package cn.com.dalbeno.ruiniu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalbeno.ruiniu.base.BaseActivity;
import cn.com.dalbeno.ruiniu.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Is opened from WelcomeActivity on the first launch, and leaves for LoginActivity.
 */
public class FlashActivity extends BaseActivity {

    @BindView(R.id.vp_guide_bg)
    ViewPager vp_guide_bg;

    @BindView(R.id.btn_guide_start)
    Button btn_guide_start;


    @BindView(R.id.ll_guide_points)
    LinearLayout llGuidePoints;

    @BindView(R.id.iv_guide_point)
    ImageView iv_guide_point;

    /**
     * Holds one ImageView per guide page; its size also sets the last-page index in
     * onPageSelected.
     */
    private ArrayList<ImageView> imgs;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_guide;
    }

    public void initView() {
        // Must run before setAdapter, because the adapter keeps the list that initData assigns.
        initData();
        vp_guide_bg.setAdapter(new GuideVPAdapter(imgs));

        vp_guide_bg.setOnPageChangeListener(new UOnPageChangeListener());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.btn_guide_start)
    public void onViewClicked() {

        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps Back on the login screen from returning to the guide.
        finish();

    }

    class UOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * @param position             当前页面，及你点击滑动的页面
         * @param positionOffset       当前页面偏移的百分比
         * @param positionOffsetPixels 当前页面偏移的像素位置
         */
        @Override
        public void onPageScrolled(int position,
                                   float positionOffset,
                                   int positionOffsetPixels) {

            System.out.println("position:" + position + ":positionOffset:" + positionOffset + ":positionOffsetPixels:" + positionOffsetPixels);

            // Each dot is 10dp wide with a 10dp gap, so the marker steps 20dp per page. For
            // example, at density 2, position 1 and offset 0.5, the step is 40px and leftMargin is
            // 60px.
            int leftMargin = (int) ((position + positionOffset) * dp2px
                    (getActivityContext(), 20));

            // 修改移动小红点的位置
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) iv_guide_point.getLayoutParams();
            // The cast needs iv_guide_point's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            layoutParams.leftMargin = leftMargin;
            iv_guide_point.setLayoutParams(layoutParams);

        }

        @Override
        public void onPageSelected(int position) {

            // With the three images, only index 2 shows the start button, and swiping back hides
            // it again.
            if (position == imgs.size() - 1) {
                btn_guide_start.setVisibility(View.VISIBLE);
            } else {
                btn_guide_start.setVisibility(View.GONE);

            }

        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    private void initData() {
        //初始化引导页的资源
        int[] ids = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};

        imgs = new ArrayList<>();

        for (int i = 0; i < ids.length; i++) {
            ImageView imageView = new ImageView(this);

            //居中完全显示
            imageView.setScaleType(ImageView.ScaleType.CENTER);


            //设置当前的图片
            imageView.setImageResource(ids[i]);

            //添加到集合中
            imgs.add(imageView);

            // One unselected dot is made per page, so the dot row always matches the page count.
            ImageView point = new ImageView(this);
            point.setBackgroundResource(R.drawable.guide_point_unselected);

            //初始化小圆点的创建参数
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(dp2px(getActivityContext(), 10), dp2px(getActivityContext(), 10));
            // The first dot gets no left margin, so the row starts flush and each later dot sits
            // 10dp after the one before it.
            if (i != 0) {
                layoutParams.leftMargin =dp2px(getActivityContext(),10);
            }
            point.setLayoutParams(layoutParams);

            llGuidePoints.addView(point);
        }
    }

    public int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10dp gives
        // 28.0, which becomes 28.
        return (int) (dpVal *context
                .getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the ImageViews that were built in advance instead of inflating new ones.
     */
    public class  GuideVPAdapter extends PagerAdapter
    {
        private List<ImageView> guideList;
        public GuideVPAdapter(List<ImageView> guideList)
        {
            this.guideList = guideList;

        }

        //决定滑动界面的个数。
        @Override
        public int getCount() {
            return guideList.size();
        }

        //判断instantiateItem返回的是否是当前的view
        //instantiateItem : 实例item
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the page view itself as the key
            // object.
            return view == object;
        }

        //创建当前项的实例。
        //这个object就是当前要初始化的view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = guideList.get(position);
            // The same view instance is re-added whenever a page comes back, so destroyItem must
            // remove it first. A view can have only one parent.
            container.addView(imageView);
            return imageView;
        }

        //干掉当前项的实例
        //这个object就是当前要移除的view
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }

}
