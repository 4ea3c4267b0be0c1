package com.vellaza.baselib;

/**
 * Another name for AppController: AppComponent.getInstance() is AppController.getInstance().
 */
public class AppComponent extends AppController {
}
