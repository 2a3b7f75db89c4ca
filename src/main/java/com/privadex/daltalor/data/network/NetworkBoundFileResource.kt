/*
 * Wraps a suspend Retrofit call in a Flow that picks between network data, a local JSON file and a
 * database query according to a DataStrategy. asFlow is the entry point: under FIRST_OFFLINE_ROOM
 * it first emits the database query result, then ends early when the network factory reports no
 * connection, and otherwise emits what fetchFromNetwork yields. fetchFromNetwork branches on the
 * factory type, the Result subtype and the response status, and reports errors through
 * onFetchFailed before throwing them. Subclasses supply convert to turn JSON text into the result
 * type, and may override processResponse and onFetchFailed.
 */
package com.privadex.daltalor.data.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.network.networkfactory.NetworkFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.utils.FileManager
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * ResultType is both the payload type inside DaltalorResponse and the type emitted by asFlow;
 * fileName and fileManager together locate the cache file under the app's files directory.
 */
abstract class NetworkBoundFileResource<ResultType>
@MainThread
constructor(
    var networkFactory: NetworkFactoryInterface,
    val strategy: DataStrategy.Strategies = DataStrategy.Strategies.DEFAULT_STRATEGY,
    fileName: String = "",
    fileManager: FileManager?,
    val call: suspend () -> Response<DaltalorResponse<ResultType>>,
    private val databaseQuery: (suspend () -> ResultType)? = null,
    private val saveQueryResult: (suspend (ResultType) -> Unit)? = null
){
    var fileName: String = fileName
    var fileManager: FileManager? = fileManager

    @MainThread
    private fun dataWrapper(data: ResultType?): ResultType? {
        return data
    }

    private suspend fun fetchFromNetwork(dataStrategy: DataStrategy.Strategies): ResultType? {
        // Only a NetworkFactory performs the real request; any other factory supplies a JSON
        // string that convert parses directly.
        if (networkFactory is NetworkFactory) {
            val response = networkFactory.makeRequest(call)
            when (response) {
                is Result.Success -> {
                    // Statuses 200, 201 and 202 count as success; a missing response object gives
                    // a null status, which falls into the error branch.
                    return when (response.data.response?.status) {
                        200,
                        201,
                        202 -> {
                            onFetchFailed(DaltalorExceptions(error = 0))

                            // DATABASE_ONLY reads the file cache, FIRST_OFFLINE_ROOM saves the
                            // processed payload and then re-reads it through databaseQuery, and
                            // any other strategy returns the processed payload.
                            if (dataStrategy == DataStrategy.Strategies.DATABASE_ONLY) {
                                loadDataFromDB()
                            } else if (dataStrategy == DataStrategy.Strategies.FIRST_OFFLINE_ROOM) {
                                val data = processResponse(response)
                                if (data != null) {
                                    saveQueryResult?.invoke(data)
                                }
                                // A null query result, including the case where no databaseQuery
                                // was given, is reported and thrown.
                                val response = databaseQuery?.invoke()
                                if (response == null) {
                                    val e = DaltalorExceptions("Database Error", 0)
                                    onFetchFailed(e)
                                    throw e
                                }
                                response
                            } else
                                loadDataFromNetwork(response)
                        }
                        else -> {
                            val e = DaltalorExceptions(
                                response.data.error,
                                response.data.response?.let {
                                    // A zero status is mapped to 300 and a missing response object
                                    // to 0, so status 404 stays 404 while 0 becomes 300.
                                    if (it.status == 0) 300 else it.status
                                } ?: 0,
                                response.data.data
                            )
                            onFetchFailed(e)
                            throw e
                        }
                    }
                }
                is Result.Error -> {
                    // A transport error with status code 0 is reported as 300; any other code is
                    // kept as it is.
                    val e = DaltalorExceptions(
                        response.exception.message,
                        if (response.statusCode != 0) response.statusCode else 300
                    )
                    onFetchFailed(e)
                    throw e
                }
                else -> {
                    return setEmptyObject()
                }
            }
        } else {
            try {
                return dataWrapper(networkFactory.getStringJson().convert())
            } catch (e: Exception) {
                // The exception is reported and then rethrown, so it still reaches the Flow
                // collector.
                onFetchFailed(DaltalorExceptions(e.message))
                throw e
            }
        }
    }

    /**
     * Loads the cached result from the local file
     */
    private fun loadDataFromDB(): ResultType? {
        return loadFromFile()
    }

    private fun loadDataFromNetwork(response: Result.Success<DaltalorResponse<ResultType>>): ResultType? =
        dataWrapper(processResponse(response))

    @MainThread
    private fun loadFromFile(): ResultType? {
        var resultValue: ResultType? = null
        var jsonReturned: String? = null

        if (fileManager == null)
            return null

        val fis: FileInputStream?
        try {
            val new = File(fileManager!!.context.filesDir.toString() + File.separator + fileName)
            fis = FileInputStream(new)
            var line: String? = null
            val reader = BufferedReader(InputStreamReader(fis))
            val sb = StringBuilder()
            // The lambda assigns readLine to line and returns it, so the loop stops at end of
            // stream; each line gets the system line separator appended back.
            while ({ line = reader.readLine(); line }() != null) {
                sb.append(line).append(System.getProperty("line.separator"))
            }
            fis.close()
            jsonReturned = sb.toString()
            reader.close()
        } catch (e: IOException) {
            // Either the file doesnot exists or locked by some other processes
        }

        // jsonReturned stays null when the read failed, so an absent or unreadable file yields
        // null rather than an exception.
        if (jsonReturned != null) {
            resultValue = jsonReturned.convert()
        }

        return resultValue
    }

    @WorkerThread
    @Throws(IOException::class)
    private fun saveInFile(data: ResultType) {
        val gson = Gson()
        // Serialises with a default Gson rather than the lenient one configured in NetworkClient;
        // FileWriter without append replaces any previous file contents.
        val newData = gson.toJson(data)
        if (fileManager != null) {
            val new = File(fileManager!!.context.filesDir.toString() + File.separator + fileName)
            val writer = BufferedWriter(FileWriter(new))
            writer.write(newData)
            writer.close()
        }
    }

    /**
     * Override this function to process the response of API before saving to Room Database
     */
    @WorkerThread
    open fun processResponse(response: Result.Success<DaltalorResponse<ResultType>>): ResultType? {
        // By default the payload field of the envelope is returned unchanged.
        return response.data.data
    }

    @MainThread
    fun shouldFetch(): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    private fun setEmptyObject(): ResultType? {
        val result = Any()
        return result as ResultType
    }

    open fun onFetchFailed(exception: DaltalorExceptions) {
    }

    @MainThread
    abstract fun String.convert(): ResultType?

    @Suppress("UNCHECKED_CAST")
    fun asFlow(): Flow<ResultType> = flow<ResultType> {

        // Emit database content first for the offline-first strategy
        if (strategy == DataStrategy.Strategies.FIRST_OFFLINE_ROOM) {
            // A List result is emitted only when it is non-empty, so an empty table gives no first
            // emission; any other non-null result is emitted as it is.
            var result = databaseQuery?.invoke()
            if (result != null) {
                if (result is List<*>) {
                    if (result.isNotEmpty()) {
                        emit(result)
                    }
                } else {
                    emit(result)
                }
            }
        }

        // Without a connection the flow completes after any cached emission, and only NETWORK_ONLY
        // reports the failure, with code 100.
        if (!networkFactory.isNetworkConnected()) {
            if (strategy == DataStrategy.Strategies.NETWORK_ONLY) {
                Timber.d("network_connection" + "====" + "failed")
                onFetchFailed(DaltalorExceptions("No Internet Connection", 100))
            }
            return@flow
        }
        // Under FIRST_OFFLINE_ROOM this is the second emission, so collectors may receive the
        // cached value followed by the fresh one.
        emit(fetchFromNetwork(strategy) as ResultType)
    }
}
