/*
 * Moves byte data across the service boundary, either through shared memory (MemoryFile plus a
 * duplicated ParcelFileDescriptor) or as repeated byte-array writes, reads such a descriptor back
 * into bytes, and copies a server CameraFrame into the library CameraFrame. getFileDescriptor is
 * shared by both MemoryFile functions and finds the descriptor method by reflection.
 */
package com.zenbevan.sdk.client

import android.os.MemoryFile
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import com.zenbevan.ai.lib.bean.CameraFrame
import com.zenbevan.sdk.server.IByteArrayChannel
import com.zenbevan.sdk.server.IMemoryFileChannel
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import kotlin.math.min
import reflect.Reflector

/**
 * 发送数据,使用android.os.MemoryFile
 */
@Throws(RemoteException::class, IOException::class)
fun sendData(originData: ByteArray, memoryFileChannel: IMemoryFileChannel?) {
    //文件名字==时间戳+数据长度
    val mMemoryFile = MemoryFile(
        "${System.currentTimeMillis()}${originData.size}image.data",
        originData.size
    )
    // The finally closes the MemoryFile even if the write or channel call fails; the duplicated
    // descriptor stays usable on its own.
    try {
        // 写入数据
        mMemoryFile.writeBytes(originData, 0, 0, originData.size)
        val pfd = getFileDescriptor(mMemoryFile)
        // use closes the duplicate after the write, also when the channel is null and nothing is
        // sent.
        pfd.use { memoryFileChannel?.write(it) }
    } finally {
        mMemoryFile.close()
    }
}

/**
 * 生成ParcelFileDescriptor,使用android.os.MemoryFile
 */
@Throws(IOException::class)
fun generateParcelFileDescriptor(data: ByteArray): android.os.ParcelFileDescriptor {
    //文件名字==时间戳+数据长度
    val mMemoryFile = MemoryFile(
        "${System.currentTimeMillis()}${data.size}sqn.data",
        data.size
    )
    // 写入数据
    mMemoryFile.writeBytes(data, 0, 0, data.size)
    val pfd = getFileDescriptor(mMemoryFile)
    // Closing here is possible because the returned descriptor is a dup; the caller owns it and
    // must close it.
    mMemoryFile.close()
    return pfd
}

/**
 * 获取FileDescriptor
 */
@Throws(IOException::class)
fun getFileDescriptor(memoryFile: MemoryFile): android.os.ParcelFileDescriptor {
    val reflector = Reflector(memoryFile.javaClass, memoryFile)

    var getFileDescriptor: Method? = null

    try {
        // getMethod only sees public methods; the fallback walks declared methods up each
        // superclass until one matches or the chain ends.
        getFileDescriptor = memoryFile.javaClass.getMethod("getFileDescriptor")
    } catch (ignore: NoSuchMethodException) {
        var clazz: Class<*>? = memoryFile.javaClass
        while (clazz != null) {
            try {
                getFileDescriptor = clazz.getDeclaredMethod("getFileDescriptor")
                break
            } catch (ignore2: NoSuchMethodException) {
                clazz = clazz.superclass
            }

        }
    }

    // A null method (none found) leaves fdOp null, which triggers the parameter-type lookup below.
    val fdOp: Reflector? = try {
        getFileDescriptor?.let {
            Reflector.invoke(it, memoryFile, arrayOf<Any>())
        }
    } catch (ignore: NoSuchMethodException) {
        null
    }

    // 未找到精确方法时按参数类型匹配查找
    val fd = fdOp ?: try {
        // Searches with an empty parameter-type array, i.e. for a no-argument method; a miss is
        // rethrown as LookupException.
        val methodSetFd = reflector.findSimilarMethod(arrayOf<Class<*>>())
        Reflector.invoke(methodSetFd, memoryFile, arrayOf<Any>())
    } catch (e: NoSuchMethodException) {
        throw Reflector.LookupException(e)
    }

    // The reflected value must be a FileDescriptor or the cast throws ClassCastException.
    return android.os.ParcelFileDescriptor.dup(fd.value as FileDescriptor)
}


/**
 * 转换-CameraFrame
 */
fun convertCameraFrame(cameraFrame: com.zenbevan.sdk.server.CameraFrame): CameraFrame {
    val frame = CameraFrame()
    frame.data = cameraFrame.data
    frame.width = cameraFrame.width
    frame.height = cameraFrame.height
    frame.format = cameraFrame.format
    return frame
}

/**
 * 解析android.os.ParcelFileDescriptor
 * 转换-byte[]
 */
fun parseData(pfd: android.os.ParcelFileDescriptor?): ByteArray {
    // A null descriptor yields an empty array rather than an error.
    pfd ?: return ByteArray(0)
    val inputStream = FileInputStream(pfd.fileDescriptor)
    // 预定义缓冲区大小
    val bufferSize = 1024
    val buffer = ByteArray(bufferSize)
    var bytesRead: Int
    val byteArrayOutputStream = ByteArrayOutputStream()
    // 读取数据
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead)
    }
    val byteArray = byteArrayOutputStream.toByteArray()
    byteArrayOutputStream.close()
    inputStream.close()
    // The passed descriptor is closed here, so the caller must not use it afterwards.
    pfd.close()
    return byteArray
}

/**
 * 分块发送数据
 */
@Throws(RemoteException::class)
fun sendData(chunkSize: Int = 1024 * 1024, originData: ByteArray, byteArrayChannel: IByteArrayChannel?) {
    // One buffer is reused for every chunk.
    val chunk = ByteArray(chunkSize)
    var currentByteIndex = 0
    val byteCount = originData.size
    while (currentByteIndex < byteCount) {
        // With chunkSize 4 and 10 bytes, passes copy 4, 4, then 2 bytes; the whole 4-byte array is
        // still written each time, so on the last pass positions 2 and 3 keep bytes from the
        // previous pass.
        val pathByteArray = min(chunkSize, byteCount - currentByteIndex)
        System.arraycopy(originData, currentByteIndex, chunk, 0, pathByteArray)
        currentByteIndex += chunkSize
        // The second argument is always the full data length, not the count copied in this pass.
        byteArrayChannel?.write(chunk, originData.size)
    }
}
