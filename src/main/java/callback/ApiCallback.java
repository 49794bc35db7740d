package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dispatches an API answer: ret 0 to onSuc, another ret to onOtherRet, an HTTP error or a failed
 * request to onFail (with the HTTP code, 0 when there was no answer); onAfter follows each.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuc(T entity);

    public abstract void onOtherRet(T entity, int ret);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                onFail(call, new Exception("HTTP " + response.code()), response.code());
            } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
                onOtherRet(body, ((BaseEntity<?>) body).getRet());
            } else {
                onSuc(body);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, 0);
        } finally {
            onAfter();
        }
    }
}
