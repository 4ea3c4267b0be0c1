package com.vellaza.baselib;

/**
 * Another name for AppController: JobManagerProvider.getInstance() is AppController.getInstance().
 */
public class JobManagerProvider extends AppController {
}
