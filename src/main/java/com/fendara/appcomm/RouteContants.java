package com.fendara.appcomm;

/**
 * 全局路由路径配置
 */
public interface RouteContants {
    /**
     * 任务中心
     */
    String TASK_CENTER_WEB = "/app/task";
    /**
     * 红包记录
     */
    String RED_PACKAGE_RECORD = "/app/record";
    /**
     * 红包详情
     */
    String RED_PACKAGE_DETAIL = "/app/detail";
}
