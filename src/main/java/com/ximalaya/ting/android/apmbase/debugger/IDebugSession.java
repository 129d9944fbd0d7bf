package com.ximalaya.ting.android.apmbase.debugger;

public interface IDebugSession {

    /**
     * Result codes for sendCommand: zero means success, each negative value a failure kind.
     */
    int RECV_COMMAND_OK = 0;//执行成功
    int RECV_COMMAND_NO_DEFINE = -1;//命令没有定义


    int RECV_COMMAND_EXECUTE_FAILT = -2;//命令执行失败
    int RECV_COMMAND_ARGUMENT_ERROR = -3;//命令参数错误


    /**
     * 按 key 取值
     */
    String get(String key);

    /**
     * 执行 command
     */
    int sendCommand(int what, Object... obj);
}
