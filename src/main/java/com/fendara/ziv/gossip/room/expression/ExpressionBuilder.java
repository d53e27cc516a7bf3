/*
 * Parses the raw JSON expression resource with Gson into a list of ExpressionBean and offers
 * lookups by content text or by index. The constructor parses once and copies every entry into
 * choosedList, which getList() hands out. getInstance builds a fresh builder on every call and
 * stores it in the static field.
 */
package com.fendara.ziv.gossip.room.expression;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendara.ziv.gossip.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ExpressionBuilder {

    private List<ExpressionBean> expressionList;
    private List<ExpressionBean> choosedList = new ArrayList<>();

    private static ExpressionBuilder data;

    private ExpressionBuilder(Context context){
        InputStream bundleBean = context.getResources().openRawResource(R.raw.expression);
        InputStreamReader reader = new InputStreamReader(bundleBean);
        Gson gson = new Gson();
        try {
            // The reader is closed in finally whether parsing succeeds or throws. A parse error
            // still propagates out of the constructor.
            expressionList = gson.fromJson(reader, new TypeToken<List<ExpressionBean>>(){}.getType());
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        for (int i = 0; i<expressionList.size(); i++){
            choosedList.add(expressionList.get(i));
        }
    }

    public static synchronized ExpressionBuilder getInstance(Context context){
        data = new ExpressionBuilder(context);
        return data;
    }



    /**
     * Scans in order and returns the first bean whose content equals str, so duplicate content
     * resolves to the earliest entry. Returns null when nothing matches.
     */
    public ExpressionBean get(String str){
        for(ExpressionBean bean : expressionList){
            if(bean.getContent().equals(str)){
                return bean;
            }
        }
        return null;
    }

    public List<ExpressionBean> getList(){
        return choosedList;
    }

    public ExpressionBean get(int index){
        // An index past the end returns null instead of throwing. With 5 entries, index 5 yields
        // null.
        if(index>expressionList.size()-1){
            return null;
        }
        ExpressionBean exBean = expressionList.get(index);
        return exBean;
    }

    private String getExpressionPic(int pic){
        return "file:///android_asset/room_expression/pic/" + pic + ".png";
    }

    private String getExpressionGif(int gif){
        return "file:///android_asset/room_expression/gif/" + gif + ".png";
    }

}
