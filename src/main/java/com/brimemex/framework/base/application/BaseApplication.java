/*
 * Base Application that runs the app's own setup, then creates registered module objects and
 * passes each lifecycle and callback event on to them. Subclasses implement initAppAppliction and
 * call registerModuleApplication before super.onCreate runs initModuleApplication, which reads the
 * class list once. Each override calls super first, then loops over the created modules in
 * registration order.
 */
package com.brimemex.framework.base.application;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends Application {

    /**
     * Module classes to instantiate; only entries added before onCreate reach
     * initModuleApplication, and later ones are never created.
     */
    public List<Class<? extends BaseApplicationModuleClass>> mBaseApplicationModuleClazzList = new ArrayList<>();
    /**
     * Holds only modules whose construction succeeded; every forwarding loop below walks this
     * list.
     */
    public List<BaseApplicationModuleClass> mBaseApplicationModuleClassList=new ArrayList<>();


    /**
     * 初始化功能模块对应的Application
     */
    private void initModuleApplication(){
        // Creates and starts modules in the order their classes were registered.
        for (Class<? extends BaseApplicationModuleClass> clazz:mBaseApplicationModuleClazzList){
            try {
                // Needs an accessible no-argument constructor; if that fails the stack trace is
                // printed and the loop moves to the next class.
                BaseApplicationModuleClass baseApplicationModuleClass = clazz.newInstance();
                mBaseApplicationModuleClassList.add(baseApplicationModuleClass);

                // The module is listed before its onCreate runs, so it already receives later
                // forwarded events.
                baseApplicationModuleClass.onCreate();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册各功能模块对应的ApplicationClass
     */
    public void registerModuleApplication(Class<? extends BaseApplicationModuleClass> clazz){
        mBaseApplicationModuleClazzList.add(clazz);
    }



    /**
     * 初始化本app的application
     */
    public abstract void initAppAppliction();


    /**
     * 如果子类重写这些方法，需要先调用父类
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // App setup runs before any module is created, so modules can rely on it. Modules
        // registered inside initAppAppliction are still picked up because the list is read
        // afterwards.
        initAppAppliction();
        initModuleApplication();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only modules created in onCreate are notified, in registration order.
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.onTerminate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level reaches each module unchanged.
        super.onTrimMemory(level);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.onTrimMemory(level);
        }
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        // Callbacks registered before initModuleApplication, such as inside initAppAppliction,
        // reach the framework but no module, since the module list is still empty then.
        super.registerComponentCallbacks(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.registerComponentCallbacks(callback);
        }
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        // Removal is forwarded to each module as well, matching the register path.
        super.unregisterComponentCallbacks(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.unregisterComponentCallbacks(callback);
        }
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.registerActivityLifecycleCallbacks(callback);
        }
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    @Override
    public void registerOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.registerOnProvideAssistDataListener(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.registerOnProvideAssistDataListener(callback);
        }
    }

    @Override
    public void unregisterOnProvideAssistDataListener(OnProvideAssistDataListener callback) {
        super.unregisterOnProvideAssistDataListener(callback);
        for (BaseApplicationModuleClass applicationModuleClass:mBaseApplicationModuleClassList){
            applicationModuleClass.unregisterOnProvideAssistDataListener(callback);
        }
    }


}
