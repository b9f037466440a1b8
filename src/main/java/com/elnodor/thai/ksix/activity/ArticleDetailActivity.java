/*
 * Opens a detail screen for either a bundled data row or a news item and fills in its title, text
 * and picture. Both start methods funnel into one Intent that carries the model as a Serializable
 * extra beside a type number. init reads the type back to choose which class to cast the model to.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.ArticleModel;
import com.elnodor.thai.ksix.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.Serializable;

import voice.processor.qfour.R;

/**
 * One article: its picture, title and text. Type 1 carries a DataModel, type 2 an ArticleModel.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void startWithData(Context context, DataModel model, int type) {
        start(context, model, type);
    }

    public static void startWithArticle(Context context, ArticleModel model, int type) {
        start(context, model, type);
    }

    /**
     * Both model classes are Serializable, so one helper serves both. The caller must pair type 2
     * with an ArticleModel, because any other type is read back as a DataModel.
     */
    private static void start(Context context, Serializable model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // content starts empty because an ArticleModel carries no text, so the text view stays
        // blank for articles.
        String title, img, content = "";
        if (getIntent().getIntExtra("type", 1) == 2) {
            ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("model");
            title = article.title;
            img = article.img;
        } else {
            DataModel data = (DataModel) getIntent().getSerializableExtra("model");
            title = data.getTitle();
            img = data.getImg();
            content = data.getContent();
        }
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        // The placeholder is shown while Glide loads the link, which may be a bundled asset path
        // or a web address.
        Glide.with(this).load(img).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
    }
}
