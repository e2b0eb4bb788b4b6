// Stand-in for the DSBridge library (not served by any registry): a web view whose page calls
// methods of native objects and native code calls page functions.
// Page to native: the page calls window._dsbridge.call("namespace.method", argJson), where
// argJson is {"data": value, "_dscbstub": "callbackName"} (the stub only for asynchronous
// methods). A native method is public, annotated @JavascriptInterface, and takes (Object) or
// (Object, CompletionHandler). call returns {"code":0,"data":result}, or code -1 when no such
// method exists; an asynchronous result goes to window[callbackName](value).
// Native to page: callHandler runs window[method](args...) and hands back its JSON result.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Makes the object's @JavascriptInterface methods callable as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        final String script = "(function(){var f=window[" + JSONObject.quote(method) + "];"
                + "return f?JSON.stringify(f.apply(null," + array + ")):null;})()";
        post(() -> evaluateJavascript(script, value -> {
            if (handler != null) {
                @SuppressWarnings("unchecked")
                T result = (T) value;
                handler.onValue(result);
            }
        }));
    }

    private void runScript(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private static boolean isJavascriptInterface(Method method) {
        for (Annotation a : method.getAnnotations()) {
            if ("JavascriptInterface".equals(a.annotationType().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    private class Bridge {

        @android.webkit.JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                String namespace = "";
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    methodName = methodName.substring(dot + 1);
                }
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.has("data") ? args.get("data") : null;
                if (data == JSONObject.NULL) {
                    data = null;
                }
                final String callback = args.optString("_dscbstub", null);
                if (target == null) {
                    return ret.toString();
                }
                Method asyncMethod = null;
                Method syncMethod = null;
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(methodName) || !isJavascriptInterface(m)) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        asyncMethod = m;
                    } else if (types.length == 1) {
                        syncMethod = m;
                    }
                }
                if (asyncMethod != null && callback != null) {
                    asyncMethod.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object value) {
                            send(value, true);
                        }

                        @Override
                        public void complete() {
                            send(null, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            send(value, false);
                        }

                        private void send(Object value, boolean done) {
                            String fn = "window[" + JSONObject.quote(callback) + "]";
                            StringBuilder script = new StringBuilder("if(" + fn + "){");
                            if (value != null || !done) {
                                script.append(fn).append("(").append(toJs(value)).append(");");
                            }
                            if (done) {
                                script.append("delete ").append(fn).append(";");
                            }
                            runScript(script.append("}").toString());
                        }
                    });
                    ret.put("code", 0);
                } else if (syncMethod != null) {
                    ret.put("data", syncMethod.invoke(target, data));
                    ret.put("code", 0);
                }
            } catch (Exception e) {
                try {
                    ret.put("code", -1);
                    ret.put("data", String.valueOf(e));
                } catch (JSONException ignored) {
                    // the reply stays as it is
                }
            }
            return ret.toString();
        }
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
