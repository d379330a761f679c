/*
 * Holds a shared Gson instance and parses JSON arrays into typed lists.
 */
package app.stats.task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class JsonUtils2 {
    //gson工具类
    public static Gson gson;

    static {
        gson = new Gson();
    }



    //带格式化的gson工具类
    //java 解析json后 汉字是unicode编码,加上这个配置后不会出现
    static {
        new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    }

    /**
     * Parse errors are printed and, like a null result from Gson, turned into an empty list, so
     * callers never get null; an array of two objects with OnlineLogBean.class gives two beans.
     */
    public static <T> List<T> fromJsonList(String json,Class<T> clazz) {
        List<T> list=null;
        try {
            ListTypeToken token=new ListTypeToken(clazz);
            list=gson.fromJson(json,token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list==null) {
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Supplies the List<T> type that Gson needs at run time, since a plain Class carries no
     * element type; the owner is null because List is not nested.
     */
    public static class ListTypeToken implements ParameterizedType {

        public Class elementClass;

        public ListTypeToken(Class tElementClass) {
            this.elementClass = tElementClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] { elementClass };
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }
    }
}
