/*
 * Read-only result of the version check, nested the same way as the JSON: code and msg at the top,
 * then data holding a message and an optional version object. Gson fills each field by name, so
 * renaming a field stops that key from being parsed.
 */
package quateren.huadingyun.cn.cys.bean;

/**
 * 版本检查结果：data.msg 为提示文字，data.version 为最新版本（可能为 null）
 */
public class VersionUpdateBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        private VersionBean version;

        public String getMsg() {
            return msg;
        }

        public VersionBean getVersion() {
            return version;
        }

        /**
         * Every field here stays a String, including forceUpdate. Callers compare it with "1"
         * rather than reading a boolean, and a missing key leaves it null.
         */
        public static class VersionBean {

            /** 如 "1.2.0" */
            private String versionCode;
            /** "1" 强制更新，"0" 可选 */
            private String forceUpdate;
            private String versionUrl;
            private String updateDescription;

            public String getVersionCode() {
                return versionCode;
            }

            public String getForceUpdate() {
                return forceUpdate;
            }

            public String getVersionUrl() {
                return versionUrl;
            }

            public String getUpdateDescription() {
                return updateDescription;
            }
        }
    }
}
