package com.elnodor.thai.ksix;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.elnodor.thai.ksix.helper.HttpInitializer;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.io.File;

import org.litepal.LitePal;

import voice.processor.qfour.R;

public class App extends Application {

    private static App instance;

    /**
     * Set once connectDevice has connected to the cast receiver.
     */
    public boolean deviceConnected;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        HttpInitializer.init(this);
        LitePal.initialize(this);
        // QMUI tints its views (the top bar's back arrow among them) only from the current skin
        QMUISkinManager skinManager = QMUISkinManager.defaultInstance(this);
        skinManager.addSkin(1, R.style.AppTheme);
        skinManager.changeSkin(1);
    }

    /**
     * Folder of the media added in the player tab.
     */
    public String getMediaDir() {
        return folder("media");
    }

    /**
     * Folder of saved and downloaded pictures.
     */
    public String getImagePath() {
        return folder("image");
    }

    private String folder(String name) {
        File dir = new File(getExternalFilesDir(null), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
