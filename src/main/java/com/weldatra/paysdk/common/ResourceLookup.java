package com.weldatra.paysdk.common;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 动态布局工具类，可以动态加载.R和.R.XX对应的资源文件id
 */
public class ResourceLookup {

	public static int getLayoutId(Context context,String resName){  //使用ResourceLookup获取Layout类型的id
		return  getResourceId(context,"layout",resName);
	}
	
	public static int getViewId(Context context,String resName){
		return  getResourceId(context,"id",resName);
	}
	
	public static int getDrawableId(Context context,String resName){
		return  getResourceId(context,"drawable",resName);
	}
	/**
	 * 通过Class getName拼接R文件
	 * @param context
	 * @param type id/layout
	 * @param resName
	 * @return
	 */
	private static int getIdByRClass(Context context,String type,String resName){
		int result = 0;
		Field targetField=null;
		try{
			Class rClass = Class.forName(context.getPackageName() + ".R");//apk入口获取项目R文件
			Class[] rclazzs = rClass.getClasses();//获取项目R文件的子类
			Class targetClass = null;
			for(int i=0 ; i<rclazzs.length;i++)
			{
				String[] nameSplild = rclazzs[i].getName().split("\\$");
				if(nameSplild[1].equals(type))
				{
					targetClass = rclazzs[i];
					break;
				}
			}
			if(targetClass!=null)
			{
				targetField = targetClass.getField(resName);
				result=targetField.getInt(targetClass);
			}
		}catch (ClassNotFoundException e) {
			System.out.println("getIdByName1 ClassNotFoundException");
		} catch (IllegalArgumentException e) {
			System.out.println("getIdByName1 IllegalArgumentException");
		} catch (SecurityException e) {
			System.out.println("getIdByName1 SecurityException");
		} catch (IllegalAccessException e) {
			System.out.println("getIdByName1 IllegalAccessException");
		} catch (NoSuchFieldException e) {
			System.out.println("getIdByName1 NoSuchFieldException");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 通过getIdentifier获取R文件
	 * @param context
	 * @param type
	 * @param resName
	 * @return
	 */
	private static int getIdFromResources(Context context,String type,String resName){
		int id = 0;
		try {
			id = context.getResources().getIdentifier(resName, type, context.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	private static int getIdFromSdkR(Context context,String type,String resName){
		Object object = null;
		try {
			Class<?> rClass = Class.forName("com.weldatra.paysdk.R"); //返回与带有给定字符串名的类或接口相关联的类对象
			Class<?>[] inclasses = rClass.getClasses();
			Field field=null;
			for (Class<?> clazz: inclasses) {
				if (clazz.getSimpleName().equals(type)) {
					object = clazz.newInstance();
					 field = clazz.getField(resName);
					break;
				}
			}
			if(field==null)
			{
				throw new Exception();
			}
			return (Integer) field.get(object);
		}  catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取资源文件的3种方案（getIdByRClass、getIdFromResources、getIdFromSdkR）：
	 *      方案1:动态拼接.R文件，然后获取resName对应的Class，即我们需要的R文件的子类，
	 *      再在拼接的.R文件，获取给定resName对应的id；
	 *      方案2:直接通过官方API，找到resName对应的值；
	 *      方案3:反射SDK(APK)里的R文件，遍历其所有子类，找到与参数相同的R.type，然后在R.type里找到resName的值
	 * @return layout/id
	 */
	public static int getResourceId(Context context,String type,String name){//type:R的id/layout   //name:具体的值
		int sid = 0;
		int id1 = getIdByRClass(context,type,name);   //动态拼接.R文件获得id

		int id2 = getIdFromResources(context,type,name);   //通过系统提供的api获得id

		int id3 = getIdFromSdkR(context,type,name);   //获取SDK项目资源文件R的id

		if(id2==1||id2==0){  //若官方没有找到对应的id则使用反射方案
			sid = id1;
		}else {  //若官方已经找到对应的id，直接使用
			sid = id2;
		}

		if(sid==0){//若2种都没获取到资源文件id，从SDK中获取
			if(id3!=0)
			{
				sid = id3;
			}else {
				sid = -100;//SDK中也没有取到
				System.out.println("存在SDK找不到的资源文件");
			}
		}

		return sid;
	}
}
