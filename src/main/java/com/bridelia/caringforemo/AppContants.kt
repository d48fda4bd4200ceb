package com.bridelia.caringforemo

// 远程服务 BaseUrl
const val REMOTE_HOST = "https://app.vendor.example/"


// 服务-UUID
const val SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb"
// 通知-UUID
const val NOTIFY_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb"
// 特征值(读写)-UUID
const val WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb"

// 数据格式
const val BLE_WIFI_LIST = "wifi_list" // 发送wifi列表
/**
 * Message type tags exchanged with the device over BLE. Changing a value breaks matching with the
 * device's messages.
 */
const val BLE_WIFI_REQ = "wifi_syn" // 获取需要连接的wifi
const val BLE_WIFI_SET = "wifi_set" // 设置需要连接的wifi（名称和密码）
const val BLE_WIFI_RSP = "wifi_rsp" // 发送Wifi连接的状态信息
const val BLE_OTA_set = "ota" // 蓝牙重置指令
const val BLE_OTA_RSP = "ota_rsp" // 蓝牙重置返回码信息
const val BLE_DEBUG_REQ = "debug_req" // 发送请求debug开关信号
const val BLE_DEBUG_RSP = "debug_rsp" // 发送设置debug开关信号
