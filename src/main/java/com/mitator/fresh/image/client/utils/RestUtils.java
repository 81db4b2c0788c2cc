/*
 * Wraps blocking Retrofit calls so callers get either a plain result or a BusinessException.
 * executeCall returns the envelope's data only when the HTTP status is 200 to 299 and the envelope
 * code equals the success code. writeResponseBodyToDisk streams a 2xx body to a file through its
 * private overload, and turns any other status into a BusinessException.
 */
package com.mitator.fresh.image.client.utils;

import com.mitator.fresh.image.client.exception.BusinessException;
import com.mitator.fresh.image.client.exception.ExceptionCode;
import com.mitator.fresh.image.client.response.GeneralResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RestUtils {


    public static <T> T executeCall(Call<GeneralResponse<T>> call) {
        Response<GeneralResponse<T>> response = null;
        try {
            response = call.execute();
            // Example: a 404 with message Not Found throws THIRDPART_SYSTEM_ERROR with the text
            // Not Found(404), while a 200 whose envelope code is not the success code throws the
            // code mapped by ExceptionCode.fromCode.
            if (response.rawResponse.code >= 200 && response.rawResponse.code <= 299) {


                if (response.body.getCode().equals(ExceptionCode.SUCCESS.getCode())) {
                    return response.body.getData();
                } else {
                    throw BusinessException.create(ExceptionCode.fromCode(response.body.getCode()), response.body.getMessage());
                }
            } else {
                throw BusinessException.create(ExceptionCode.THIRDPART_SYSTEM_ERROR, response.rawResponse.message + "(" + response.rawResponse.code + ")");
            }
        } catch (BusinessException ex) {
            // Business errors raised above are rethrown unchanged here; this clause comes before
            // the generic one so they are not rewrapped as SYSTEM_ERROR.
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR, ex.getMessage());
        }
    }

    public static boolean writeResponseBodyToDisk(Call<ResponseBody> call, String savePath) {
        try {
        Response<ResponseBody> response = call.execute();
        if (response.rawResponse.code >= 200 && response.rawResponse.code <= 299) {
            return writeResponseBodyToDisk(response.body, savePath);
        } else {
            // Reads the whole error body to recover a structured error code; if it does not parse
            // as a GeneralResponse, only the HTTP status message is reported.
            String respContent = response.errorBody.string();
            GeneralResponse genResponse = null;
            try {
                genResponse = (GeneralResponse) JsonParser.parse(GeneralResponse.class, respContent);
            } catch (Exception ex) {
                // the error body is not a GeneralResponse; fall back to the HTTP message below
            }

            if (genResponse != null) {
                throw BusinessException.create(ExceptionCode.fromCode(genResponse.getCode()), genResponse.getMessage());
            } else {
                throw BusinessException.create(ExceptionCode.SYSTEM_ERROR, response.rawResponse.message);
            }

        }
        } catch (IOException ex) {
            // Covers execute and reading the error body; BusinessException is unchecked, since
            // executeCall throws it without a throws clause, so it passes this clause and reaches
            // the caller.
            ex.printStackTrace();
            throw BusinessException.create(ExceptionCode.SYSTEM_ERROR, ex.getMessage());
        }

    }


    private static boolean writeResponseBodyToDisk(ResponseBody body, String savePath) {
        try {


            File saveFile = new File(savePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(saveFile);

                // Copies in 4096-byte chunks until read returns -1, so a 10000-byte body is
                // written as 4096, 4096 and 1808 bytes.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Runs after both success and failure; an IOException from close, even after
                // return true, goes to the outer clause and makes the result false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


}
