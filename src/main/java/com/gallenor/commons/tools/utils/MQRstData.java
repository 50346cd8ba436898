/*
 * Result envelope for message payloads. code and msg default to 200 and "成功", and the static
 * success and faild factories set them; the success variants can also wrap an object, or a single
 * key/value pair, as the result. Instances come from these factories or from the full constructor,
 * and getResult never returns null.
 */
package com.gallenor.commons.tools.utils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * MQ公共返回对象
 */
@ApiModel(description = "公共返回对象")
public class MQRstData<T> implements Serializable{

    @ApiModelProperty(value = "发送数据类型",dataType = "String")
    private Integer type;
    @ApiModelProperty(value = "操作类型（1-新增、2-修改、3-删除、4-查询等）",dataType = "String")
    private Integer opertionType;
    @ApiModelProperty(value = "状态码标识",dataType = "Integer")
    private Integer code = 200;
    @ApiModelProperty(value = "业务信息",dataType = "String")
    private String msg = "成功";

    @ApiModelProperty(value = "结果集(泛型)",required=true,dataType = "object")
    private T result;
    public T getResult() {
        // A null result yields a fresh empty HashMap on each call without storing it; the cast is
        // unchecked, so a caller whose T is not a Map type gets a ClassCastException where the
        // value is used.
        return this.result == null ? (T) new HashMap() : this.result;
    }

    /**
     * Private, so instances come only from the factories or from the public constructor.
     */
    private MQRstData() {
    }

    public static MQRstData getInstance(){
        MQRstData rstData = new MQRstData();
        return rstData;
    }

    /** 直接返回成功并支持自定义消息 */
    public static MQRstData successMsg(String msg){
        MQRstData rstData = MQRstData.getInstance();
        rstData.setCode(200);
        rstData.setMsg(msg);
        return rstData;
    }

    /** 直接返回成功并支持自定义消息 */
    public static MQRstData successMsg(String msg,Object obj){
        MQRstData rstData = MQRstData.getInstance();
        rstData.setCode(200);
        rstData.setMsg(msg);
        rstData.setResult(obj);
        return rstData;
    }

    /** 直接返回成功并支持自定义消息 */
    public static MQRstData successMsg(String msg,String key,Object value){
        // The single pair becomes the whole result map; HashMap accepts a null key or value.
        Map<String,Object> map = new HashMap<>();
        map.put(key, value);
        MQRstData rstData = MQRstData.getInstance();
        rstData.setCode(200);
        rstData.setMsg(msg);
        rstData.setResult(map);
        return rstData;
    }

    /**
     * Every field is set from the arguments, so a null code or msg replaces the 200 and "成功"
     * defaults.
     */
    public MQRstData(Integer type, Integer opertionType, Integer code, String msg, T result, String tableSubfix) {
        this.type = type;
        this.opertionType = opertionType;
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    /**
     * All success forms delegate to successMsg with the message "成功" and code 200.
     */
    public static MQRstData success() {
        return MQRstData.successMsg("成功");
    }

    public static MQRstData success(Object obj) {
        return MQRstData.successMsg("成功",obj);
    }

    public static MQRstData success(String key,Object value) {
        return MQRstData.successMsg("成功",key,value);
    }

    /**
     * Builds the instance directly without going through getInstance; the public variants fix the
     * code at 500.
     */
    private static MQRstData faild(Integer code,String msg) {
        MQRstData rstData = new MQRstData();
        rstData.setCode(code);
        rstData.setMsg(msg);
        return rstData;
    }

    public static MQRstData faild() {
        return MQRstData.faild(500, "失败");
    }

    public static MQRstData faild(String msg) {
        return MQRstData.faild(500, msg);
    }


    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getOpertionType() {
        return opertionType;
    }

    public void setOpertionType(Integer opertionType) {
        this.opertionType = opertionType;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
