package config;

public interface BaseSettingListener {
    void onBaseSettingReceived(boolean isSucceed);
}
