/*
 * Sends one byte array to a TCP server per call and collects the reply lines into a map with code,
 * msg and data keys. sendOutMsg opens a fresh socket, writes the bytes and half-closes the output,
 * reads until the server closes, and always closes the socket. Failures become a code 500 map
 * instead of an exception.
 */
package com.gallenor.commons.tools.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Socket连接工具类
 */
public class SocketUtils {

	private static Log log = LogFactory.getLog(SocketUtils.class);

	private String host = "192.168.161.2";
	private int port = 8888;//默认端口号
	
	private SocketUtils() {
	}

	private SocketUtils(String host, int port) {
	    this.host = host;
	    this.port = port;
    }

	/**
	 * Returns a new instance on each call; nothing is pooled or reused.
	 */
	public static SocketUtils getInstance(String host, int port) {
		SocketUtils socketUtils = new SocketUtils(host, port);
		return socketUtils;
	}

	
	public Map<Object,Object> sendOutMsg(byte[] params){
		Map<Object,Object> map = new HashMap<>();
		Socket socket = null;
		try {
			socket = new Socket(host, port);
			log.info(">>>客户端建立连接：host: " + host + ",port: " + port);
			
			// 客户端数据发送
			OutputStream outputStream = socket.getOutputStream();
			// 客户端数据接收
			InputStream inputStream = socket.getInputStream();

            //发送参数
            outputStream.write(params);
			outputStream.flush();
			//提交发送
			socket.shutdownOutput();

			// 参数返回
			// Reads lines with the platform default charset until the server closes its side.
			List<String> resList = IOUtils.readLines(inputStream);
            if(resList.isEmpty()) {//未有返回数据
            	log.info("服务端连接关闭");
            } else {
            	//获取返回数据
            	log.info("服务端连接正常，获取返回数据");
            	log.info(">>>>>>>>服务端响应数据："+resList);
            }
            //返回成功状态
            map = SocketUtils.getResult(resList,200,"发送成功");
            log.info("发送成功");
		} catch (Exception e){
			e.printStackTrace();
			log.error("发送数据异常："+e);
			//返回失败状态
			map = SocketUtils.getResult(null,500,"发送数据异常: \r\n" + e.getMessage());
		} finally {
			//关闭socket
	        IOUtils.closeQuietly(socket);
		}
		log.info("socket客户端关闭.........");
		return map;
	}
	
	public static Map getResult(Object obj,int code,String msg) {
		HashMap<Object,Object> map = new HashMap<>();
		map.put("code", code);
		map.put("msg", msg);
		map.put("data", obj);
		return map;
	}
	
	public static Map getResult(Object obj) {
		HashMap<Object,Object> map = new HashMap<>();
		map.put("code", 200);
		map.put("msg", "操作成功");
		map.put("data", obj);
		return map;
	}
	
 	public static void main(String[] args) {
 		byte[] buf = new byte[2];
 		buf[0] = (byte)0x01;
 		buf[1] = (byte)0x02;
		String host = System.getProperty("socket.host", "192.168.161.2");
		int port = Integer.getInteger("socket.port", 8888);
		Map map = SocketUtils.getInstance(host, port).sendOutMsg(buf);
		System.out.println("执行结果："+map);
	}

}
