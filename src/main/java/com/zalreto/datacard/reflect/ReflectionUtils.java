/*
 * Wraps Java reflection so callers can load a class by name, build an instance through a Context
 * constructor or a static factory, and call a named method on it or on a given object. Each
 * invoker rethrows ClassNotFoundException, NoSuchMethodException or IllegalArgumentException,
 * whichever it catches, as a new exception of the same type carrying only the name or message. It
 * wraps anything else in a plain Exception with the original message, dropping the cause.
 */
package com.zalreto.datacard.reflect;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionUtils {

	/**
	 * Instantiates with the first public constructor taking exactly one Context; if none exists,
	 * baseObject stays null and invoke succeeds only for a static method. getDeclaredMethod finds
	 * methods declared on the class itself, not inherited ones.
	 */
	public static Object invokeWithContext(String clazzName, String methodName, Object argument, Class parameterType, Context context) throws Exception{
		
		try {
			Class base = Class.forName(clazzName);

			
			Object baseObject = null;
			for(Constructor constructor:base.getConstructors()){
				Class[] contArgs = constructor.getParameterTypes();
				if(contArgs!=null && contArgs.length==1 && contArgs[0]==Context.class){
					baseObject = constructor.newInstance(context);
					break;
				}	
			}			
			
			Method method = base.getDeclaredMethod(methodName,parameterType);
			return method.invoke( baseObject, argument);
		
		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException(clazzName);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException(methodName);
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	public static Object invokeDefaultInstance(String classStr, String methodStr, int param) throws Exception{

		try {
			Class base = Class.forName(classStr);
			// The static getDefault(int) factory supplies the receiver; the named method must be
			// declared on the class itself and take no arguments.
			Method getDefault = base.getDeclaredMethod("getDefault", int.class);
			Object object = getDefault.invoke(null, param);
			
			Method method = base.getDeclaredMethod(methodStr);
			return method.invoke(object);
			
		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException(classStr);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException(methodStr);
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
		
	}

	public static Object invokeSecondaryInstance(String classStr, String methodStr) throws Exception{
		
		try {
			Class base = Class.forName(classStr);
			// Unlike the default variant, getMethod here finds a public, possibly inherited,
			// no-argument getSecondary.
			Method getDefault = base.getMethod("getSecondary");
			Object object = getDefault.invoke(null);
			
			Method method = base.getDeclaredMethod(methodStr);

			return method.invoke(object);
			
		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException(classStr);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException(methodStr);
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	public static Object invokeStatic(String clazzName, String methodName, Object argument, Class parameterType) throws Exception{
	
		try {
			Class base = Class.forName(clazzName);
			// A null argument selects the no-argument overload, so null cannot be passed as a real
			// argument. parameterType must match the declared parameter exactly, for example
			// int.class rather than Integer.class for a primitive.
			if(argument == null) {
				Method method = base.getMethod(methodName);
				return method.invoke(null);
			}else {
				Method method = base.getMethod(methodName, parameterType);
				return method.invoke(null, argument);
			}
		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e.getMessage());
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}

	public static Object newInstanceWithContext(String clazzName, Context context) throws Exception{

		try {
			Class baseClazz = Class.forName(clazzName);

			for(Constructor constructor:baseClazz.getConstructors()){
				Class[] contArgs = constructor.getParameterTypes();
				if(contArgs!=null && contArgs.length==1 && contArgs[0]==Context.class){
					return constructor.newInstance(context);
				}
			}

			// Null, not an exception, signals that no public single-Context constructor exists.
			return null;

		} catch (ClassNotFoundException e) {
			throw new ClassNotFoundException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e.getMessage());
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	public static Object invokeInstance(Object object, String methodName, Object argument, Class parameterType) throws Exception{
		try {
			// A null argument looks up a declared no-argument method on the runtime class; a
			// non-null one uses getMethod, which sees only public methods but includes inherited
			// ones.
			if(argument == null) {
				
				Class base = object.getClass();
		
				Method method = base.getDeclaredMethod(methodName);
				return method.invoke(object);
			}else {
				Class base = object.getClass();
				
				Method method = base.getMethod(methodName, parameterType);
				return method.invoke(object, argument);
			}
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e.getMessage());
		}catch(Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Only public no-argument methods, inherited ones included, count; a missing method prints its
	 * stack trace and yields false.
	 */
	public static boolean hasMethod(Object object, String methodName){
		boolean has = false;
		try{
			Class base = object.getClass();
			Method method = base.getMethod(methodName);
			if(method !=null) has = true;
		}catch(NoSuchMethodException e){
			ThrowableExtension.printStackTrace(e);
		}
		return has;
	}
	
}
